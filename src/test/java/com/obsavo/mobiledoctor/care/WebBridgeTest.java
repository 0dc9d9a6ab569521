/*
 * Robolectric tests of the JavaScript bridge that in-app web pages use to reach native screens.
 * Each test opens a screen that hosts a WebView, calls a named bridge object through callJs, and
 * then checks one of three results: the intent the screen started, the javascript: URL written
 * back into the page, or the share log. The static helpers send an event, pick the first share
 * target, and check that a page on another host gets no answer. The H5 page, the banner page and
 * the find tab all reuse them.
 */
package com.obsavo.mobiledoctor.care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.H5WebActivity;
import com.obsavo.mobiledoctor.activitys.MainActivity;
import com.obsavo.mobiledoctor.activitys.NewerGuideActivity;
import com.obsavo.mobiledoctor.activitys.mine.LoginActivity;
import com.obsavo.mobiledoctor.fragments.FindFragment;
import com.obsavo.mobiledoctor.activitys.WebviewActivity;
import com.obsavo.mobiledoctor.activitys.artificial.ArtificialRecommendActivity;
import com.obsavo.mobiledoctor.activitys.artificial.EditQuestionActivity;
import com.obsavo.mobiledoctor.activitys.club.QuestionAndAnswerListActivity;
import com.obsavo.mobiledoctor.activitys.expert.ExpertActivity;
import com.obsavo.mobiledoctor.activitys.expert.PsychologistOrganizationActivity;
import com.obsavo.mobiledoctor.api2.UserService;
import com.obsavo.mobiledoctor.application.DDXLApplication;
import com.obsavo.mobiledoctor.response.BannerBean;
import com.google.gson.Gson;
import com.tortenor.applibrary.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;


@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest extends CareTestSupport {

    /**
     * Calls the nativeInterface object's dispatchEvent as page script would. The data is a string,
     * and it is empty for actions that take none.
     */
    static void dispatch(WebView web, String action, String data) throws Exception {
        callJs(web, "nativeInterface", "dispatchEvent", action, data);
    }

    /** Picks the first target (QQ) of the share sheet that is showing. */
    static void shareToFirstTarget() {
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView targets = sheet.findViewById(R.id.share_recycler);
        // The RecyclerView creates its item views only when it is measured and laid out, so
        // without an exact 1080x400 pass getChildAt(0) would be null.
        targets.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        targets.layout(0, 0, 1080, 400);
        targets.getChildAt(0).performClick();
        // Choosing a target is expected to dismiss the share sheet.
        assertTrue(!sheet.isShowing());
    }

    /** A page on another host, reached from the screen's own page, gets no user info from the bridge. */
    static void assertNoAnswerElsewhere(WebView web) throws Exception {
        web.loadUrl("https://elsewhere.example.org/");
        // Robolectric's WebView loads nothing and fires no client callbacks, so onPageStarted is
        // called by hand to make the screen treat the other host as its current page.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://elsewhere.example.org/", null);
        dispatch(web, "userInfo", "");
        // The bridge answers userInfo by loading a javascript: URL, as the first test shows. If
        // the last loaded URL is still the other host, no answer was sent.
        assertEquals("https://elsewhere.example.org/", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theH5PageBridgeOpensPagesSendsTheUserSharesAndCloses() throws Exception {
        signIn();
        // The user info is fetched and awaited first, so the userInfo reply carries a user whose
        // Id is 10001.
        UserService.getDefaultClient().getUserInfo().subscribe(DDXLApplication.getInstance()::setUserInfo);
        await(() -> DDXLApplication.getInstance().getUserInfo2() != null);
        Intent open = new Intent(app, H5WebActivity.class).putExtra(H5WebActivity.EXTRA_URL, "https://h5.app.example/article").putExtra(H5WebActivity.EXTRA_TITLE, "资讯");
        H5WebActivity page = Robolectric.buildActivity(H5WebActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(CommonUtils.getMetaData(app, "API_ORIGIN") + "/article", shadowOf(web).getLastLoadedUrl());
        // This marks the loaded page as current, so its requests are answered.
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);

        // Data is relaxed JSON, with unquoted keys and single-quoted values.
        dispatch(web, "openPage", "{Url:'https://h5.app.example/survey',Title:'测评'}");
        assertEquals("https://h5.app.example/survey", shadowOf(page).getNextStartedActivity().getStringExtra(H5WebActivity.EXTRA_URL));
        dispatch(web, "userInfo", "");
        // Only the start of the reply is checked: the event name and the user's Id. Any fields
        // after the Id are not asserted.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:h5.dispatchEvent(\"userInfo\",{\"Id\":10001,"));
        dispatch(web, "openActive", "{Type:'yh-mfwd'}");
        assertEquals(QuestionAndAnswerListActivity.class.getName(), next(page));
        dispatch(web, "openActive", "{Type:'yh-dzt'}");
        assertEquals(EditQuestionActivity.class.getName(), next(page));
        dispatch(web, "share", "{Title:'文章',Describe:'简介',Url:'https://h5.app.example/article',Picture:'https://h5.app.example/a.png'}");
        shareToFirstTarget();
        // The share log line reads target, title, description, URL and picture, separated by " |
        // ".
        assertEquals("QQ 文章 | 简介 | https://h5.app.example/article | https://h5.app.example/a.png", ShadowLog.getLogsForTag("ShareAction").get(0).msg);
        dispatch(web, "close", "");
        assertTrue(page.isFinishing());

        assertNoAnswerElsewhere(web);
    }

    @Test
    public void aBannerPageRoutesEachCategoryThroughTheIntentRouter() throws Exception {
        // Gson's fromJson reads leniently, so the single-quoted, unquoted-key text still fills the
        // BannerBean.
        BannerBean banner = new Gson().fromJson("{Title:'活动',Url:'https://h5.app.example/survey',ShareUrl:'https://h5.app.example/survey',Contents:'测评'}", BannerBean.class);
        Intent open = new Intent(app, WebviewActivity.class).putExtra("eventArgumentEntity", banner);
        // Index 0 is null so that each category from 1 to 3 indexes its own screen directly.
        Class<?>[] screens = {null, QuestionAndAnswerListActivity.class, ArtificialRecommendActivity.class, PsychologistOrganizationActivity.class};
        for (int category = 1; category <= 3; category++) {
            // A fresh activity is built for each category because every award is expected to
            // finish the page.
            WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, open).setup().get();
            WebView web = page.findViewById(R.id.web_view);
            assertEquals(CommonUtils.getMetaData(app, "API_ORIGIN") + "/survey", shadowOf(web).getLastLoadedUrl());
            callJs(web, "jsInterface", "award", category);
            assertEquals(screens[category].getName(), next(page));
            assertTrue(page.isFinishing());
        }
        Activity page = Robolectric.buildActivity(WebviewActivity.class, open).setup().get();
        shadowOf(page).clickMenuItem(R.id.action_share);
        shareToFirstTarget();
        // Only the prefix up to the URL is checked, so whatever the share line carries after it is
        // not asserted.
        assertTrue(ShadowLog.getLogsForTag("ShareAction").get(0).msg.startsWith("QQ 活动 | 测评 | https://h5.app.example/survey"));
        assertNoAnswerElsewhere(page.findViewById(R.id.web_view));
    }

    @Test
    public void theFindTabLoadsItsPageAndOpensEachActiveScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity is expected to start the newer guide first. That guide is run and dismissed
        // before the tab is used.
        Intent guide = shadowOf(main).getNextStartedActivity();
        NewerGuideActivity newer = Robolectric.buildActivity(NewerGuideActivity.class, guide).setup().get();
        newer.findViewById(R.id.newer_guide_ok).performClick();
        assertTrue(newer.isFinishing());
        while (shadowOf(main).getNextStartedActivity() != null) ;

        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        // Idling lets the ViewPager attach the fragment for tab 1 and create its view before the
        // WebView is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindFragment) web = f.getView().findViewById(R.id.web_view);
        }
        // Only the origin plus /?= is checked; the rest of the find tab's query is not asserted.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(CommonUtils.getMetaData(app, "API_ORIGIN") + "/?="));
        // Each pair maps an openActive type to the screen it must start. Here yh-dzt leads to
        // ArtificialRecommendActivity, while in the H5 page test it leads to EditQuestionActivity.
        String[][] actives = {{"yh-xljg", PsychologistOrganizationActivity.class.getName()}, {"yh-mfwd", QuestionAndAnswerListActivity.class.getName()},
                {"yh-dzt", ArtificialRecommendActivity.class.getName()}, {"yh-login", LoginActivity.class.getName()},
                {"yh-yyzj", ExpertActivity.class.getName()}};
        for (String[] active : actives) {
            dispatch(web, "openActive", "{Type:'" + active[0] + "'}");
            assertEquals(active[1], next(main));
        }
        dispatch(web, "close", "");
        assertTrue(main.isFinishing());
    }
}
