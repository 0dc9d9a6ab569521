/*
 * Drives the home screen's single RecyclerView. It stacks six fixed rows (banner, menu, feeling,
 * disease mark, recommend, free answer) with four sections whose length varies: medication days,
 * assessment tables, articles and questions. Setters replace the backing lists and refresh the
 * adapter. getItemViewType maps a flat position to a section by comparing it with running sums of
 * the list sizes, and onBindViewHolder subtracts the same sums to get an index into that section's
 * list. getItemCount, getItemViewType and those offsets must agree, so a change to any section's
 * size or order has to be made in all three. Most clicks forward a fixed index, id or bean to a
 * listener the host registers, and do nothing when none is set. A few clicks log analytics events
 * or open a web page themselves.
 */
package com.obsavo.mobiledoctor.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.ImageLoader;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.H5WebActivity;
import com.obsavo.mobiledoctor.request.SubmitRecordRequest;
import com.obsavo.mobiledoctor.response.ArticleListBean;
import com.obsavo.mobiledoctor.response.BannerBean;
import com.obsavo.mobiledoctor.response.DieaseBean;
import com.obsavo.mobiledoctor.response.MainTableBean;
import com.obsavo.mobiledoctor.response.MedicationRecordBean;
import com.obsavo.mobiledoctor.response.MoodStatusBean;
import com.obsavo.mobiledoctor.response.QuestionListBean;
import com.obsavo.mobiledoctor.utils.DateUtils;
import com.obsavo.mobiledoctor.view.BannerView;
import com.obsavo.mobiledoctor.view.ScrollingTextView;
import com.obsavo.mobiledoctor.view.TextRotator;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Holders are cast by type in onBindViewHolder, so each view type id must create the matching
 * holder class in onCreateViewHolder, or the cast fails.
 */
public class HomeAdapter extends RecyclerView.Adapter {
    /**
     * View type ids. Their numeric order is not the display order, which getItemViewType works out
     * from the list sizes alone.
     */
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_MENU = 1;
    private static final int TYPE_MEDICATION = 2;
    private static final int TYPE_FEELING = 3;
    private static final int TYPE_ARTICLE = 4;
    private static final int TYPE_FREE_ANSWER = 5;
    private static final int TYPE_QUESTION = 6;
    /**
     * Both negative types inflate the same height-limited empty layout and bind nothing.
     * getItemViewType returns TYPE_EMPTY for any position that no section claims.
     */
    private static final int TYPE_EMPTY = -1;
    private static final int TYPE_EMPTY_HEIGHT_LIMIT = -2;
    private static final int TYPE_RECOMMEND = 7;
    private static final int TYPE_TABLE = 8;
    private static final int TYPE_DISEASE_MARK = 9;

    /**
     * Receives the index within the banner carousel and that banner's bean, forwarded by
     * dispatchBannerClick from the BannerView item listener.
     */
    public interface BannerItemListener {
        void onClick( int position,  BannerBean bean);
    }

    /**
     * Gets 0 for the QR-code image, 1 for the search text and 2 for the phone image in the banner
     * row.
     */
    public interface MenuListener{

        void onClick( int position);
    }
    /**
     * Gets the id of the tapped question, not its adapter position.
     */
    public interface QuestionListener{
        void onClick( int questionId);
    }
    /**
     * Fired when the recommend row is tapped, after its analytics event is logged.
     */
    public interface ArticleMoreListener{
        void onClick();
    }
    /**
     * Gets 0 to 7 for the eight targets in the menu row. The free-answer row also sends 1, the
     * same index as the menu's free-answer text.
     */
    public interface MenuItemListener {
        void onClick( int position);
    }

    /**
     * Gets 1, 2 or 3 for the bad, general and good texts of the feeling row.
     */
    public interface FeelingListener{
        void onClick( int feelingKind);
    }

    public interface BannerActionListener{
        void onClick();
    }

    public interface QuestionItemListener{
        void onClick( int itemPosition,  QuestionListBean.ItemsBean questionBean);
    }

    /**
     * Gets the index into the articles list, not the adapter position, together with that article.
     */
    public interface ArticleItemListener{
        void onClick( int itemPosition,  ArticleListBean.ItemsBean articleBean);
    }

    /**
     * Counts for sections 0 to 5, written only through setSectionCount, which drops sections
     * outside that range.
     */
    private int[] sectionCounts = new int[6];
    /**
     * Read at every banner bind to start or stop auto play. Starts as true.
     */
    private boolean bannerAutoPlay = true;
    private BannerItemListener bannerItemListener;
    private MenuListener menuListener;
    private FeelingListener feelingListener;
    private QuestionListener questionListener;
    private BannerActionListener bannerActionListener;
    private QuestionItemListener questionItemListener;
    private ArticleMoreListener articleMoreListener;
    private ArticleItemListener articleItemListener;
    /**
     * Used for inflation, and cast to Activity when a table or the disease-mark row opens a web
     * page, so it must be an Activity for those clicks to work.
     */
    private Context context;
    /**
     * Null until setMoodStatus runs. While it is null, the feeling row binds nothing.
     */
    private MoodStatusBean moodStatus;
    private  List<String> advTips;
    /**
     * Null until setBannerList runs, and bindBanner skips the carousel data while it is null.
     */
    private  List<BannerBean> bannerList;
    private  List<MedicationRecordBean.TimesBean> medicationRecords;
    /**
     * Holds the rotator made on the latest menu bind. Each bind that has tips replaces it.
     */
    private TextRotator tipsScroller;
    private  MenuItemListener menuItemListener;
    private  List<QuestionListBean.ItemsBean> questions;  //我的问题
    private  List<ArticleListBean.ItemsBean> articles; //最新文章
    private  List<MainTableBean> mainTables; //量表
    private List<DieaseBean> diseases;  //疾病

    /**
     * Every list except bannerList starts empty, so getItemCount works before any data arrives and
     * reports just the six fixed rows.
     */
    public HomeAdapter(Context _context) {
        this.context = _context;
        questions = new ArrayList<>();
        articles = new ArrayList<>();
        medicationRecords = new ArrayList<>();
        mainTables = new ArrayList<>();
        advTips = new ArrayList<>();
        diseases = new ArrayList<>();
    }

    public void setArticleItemListener(ArticleItemListener articleItemListener){
        this.articleItemListener=articleItemListener;
    }

    public void setBannerList(List<BannerBean> _bannerList) {
        this.bannerList =_bannerList;
        // The banner is always position 0, so only that row rebinds.
        notifyItemChanged(0);
    }

    public void setAdvTips(List<String> _advTips){
        this.advTips=_advTips;
        // The tips are shown by the menu row at position 1, which rebinds and builds a new
        // TextRotator from this list.
        notifyItemChanged(1);
    }

    public void setMoodStatus(MoodStatusBean _moodStatus){
        this.moodStatus=_moodStatus;
        // The feeling row sits right after the medication rows. For example, two medication days
        // put it at position 4.
        notifyItemChanged(medicationRecords.size()+2);
    }

    //量表
    public void setMainTables(List<MainTableBean> _mainTables){
        // Null or empty input is ignored and the previous tables stay. The adapter keeps its own
        // copy of the caller's list, and clear() empties only the copy held before.
        if(_mainTables!=null&&_mainTables.size()!=0){
            mainTables.clear();
            this.mainTables=new ArrayList<>(_mainTables);
            // The number of table rows shifts the disease, recommend, article and question rows,
            // so the full refresh is what rebinds them at their new positions.
            notifyDataSetChanged();
            notifyItemChanged(medicationRecords.size()+2+1,medicationRecords.size()+2+1+mainTables.size());
        }
    }

    //我的问题
    public void setQuestions(List<QuestionListBean.ItemsBean> _questions){
        // As with tables and articles, null or empty input is ignored and the old questions stay.
        // The kept list is a copy of the caller's list.
        if(_questions!=null&&_questions.size()!=0){
            questions.clear();
            this.questions=new ArrayList<>(_questions);
            notifyDataSetChanged();
            notifyItemRangeInserted(medicationRecords.size()+2+1+mainTables.size()+1+1+articles.size()+1,medicationRecords.size()+2+1+mainTables.size()+1+1+articles.size()+1+questions.size());
        }
    }

    //疾病
    public void setDiseases(List<DieaseBean> _diseases){
                // Unlike the other setters, this one keeps the caller's list itself, with no copy
                // and no null or empty filter. The disease grid reads it on its next bind.
                if(diseases!=null) diseases.clear();
                diseases=_diseases;
                notifyDataSetChanged();
                notifyItemRangeInserted(medicationRecords.size()+2+1+mainTables.size()+1,medicationRecords.size()+2+1+mainTables.size()+1+1);
    }

    //文章
    public void setArticles(List<ArticleListBean.ItemsBean> _articles) {
        // Null or empty input is ignored. A copy of the caller's list becomes the adapter's list.
        if(_articles!=null&&_articles.size()!=0){
            articles.clear();
            articles=new ArrayList<>(_articles);
            notifyDataSetChanged();
            notifyItemChanged(medicationRecords.size()+2+1+mainTables.size()+1+1,medicationRecords.size()+2+1+mainTables.size()+1+1+articles.size());
        }
    }

    /**
     * Non-empty input is kept as the caller's own list, not a copy. A later call runs clear() on
     * that held list before swapping, which also empties the list the earlier caller passed in.
     */
    public void setMedicationRecords(List<MedicationRecordBean.TimesBean> _records) {
        if(_records!=null&&_records.size()!=0){
            medicationRecords.clear();
            medicationRecords = _records;
            notifyDataSetChanged();
            notifyItemRangeInserted(2, medicationRecords.size()+2);
        }else{
            // Null or empty input removes every medication row, so the feeling row moves up to
            // position 2.
            medicationRecords.clear();
            notifyDataSetChanged();
        }
    }



    /**
     * Rebinding position 0 is what makes bindBanner start or stop auto play with the new flag.
     * disableBannerAutoPlay below works the same way.
     */
    public void enableBannerAutoPlay() {
        bannerAutoPlay = true;
        notifyItemChanged(0);
    }

    public void disableBannerAutoPlay() {
        bannerAutoPlay = false;
        notifyItemChanged(0);
    }




    /**
     * An unknown viewType leaves the holder null. getItemViewType yields only the types listed
     * here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_EMPTY:
            case TYPE_EMPTY_HEIGHT_LIMIT:
                // Both empty types share this one layout.
                viewHolder = new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_empty_view_height_limit,parent,false));
                break;
            case TYPE_BANNER:
                viewHolder = new BannerViewHolder(LayoutInflater.from(context).inflate(R.layout.home_recycler_type_banner, parent, false));
                break;
            case TYPE_MENU:
                viewHolder = new MenuViewHolder(LayoutInflater.from(context).inflate(R.layout.home_recycler_type_menu_temp, parent, false));
                break;
            case TYPE_MEDICATION:
                viewHolder = new MedicationViewHolder(LayoutInflater.from(context).inflate(R.layout.common_usemedicine_remind_home_item, parent, false));
                break;
            case TYPE_FEELING:
                viewHolder = new FeelingViewHolder(LayoutInflater.from(context).inflate(R.layout.home_recycler_type_item, parent, false));
                break;
            case TYPE_ARTICLE:
                viewHolder = new ArticleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_article, parent, false));
                break;
            case TYPE_FREE_ANSWER:
                viewHolder = new FreeAnswerViewHolder(LayoutInflater.from(context).inflate(R.layout.home_recycler_type_item_two, parent, false));
                break;
            case TYPE_QUESTION:
                viewHolder = new QuestionViewHolder(LayoutInflater.from(context).inflate(R.layout.common_question_answer_list_item, parent, false));
                break;
            case TYPE_RECOMMEND:
                viewHolder = new RecommendViewHolder(LayoutInflater.from(context).inflate(R.layout.home_recycler_type_item_recommend, parent, false));
                break;
            case TYPE_TABLE:
                viewHolder = new TableViewHolder(LayoutInflater.from(context).inflate(R.layout.home_recycler_type_item_table, parent, false));
                break;
            case TYPE_DISEASE_MARK:
                viewHolder=new DiseaseMarkViewHolder(LayoutInflater.from(context).inflate(R.layout.home_disease_mark,parent,false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast holds because the same getItemViewType result picked the holder class in
        // onCreateViewHolder. The second argument turns the flat position into an index into that
        // section's list.
        switch (getItemViewType(position)) {
            case TYPE_EMPTY:
            case TYPE_EMPTY_HEIGHT_LIMIT:
                bindEmpty((EmptyViewHolder) holder, position);
                break;
            case TYPE_BANNER:
                bindBanner((BannerViewHolder) holder, position);
                break;
            case TYPE_MENU:
                bindMenu((MenuViewHolder) holder, position);
                break;
            case TYPE_MEDICATION:
                // Medication rows start right after the banner and menu, so position 2 is index 0.
                bindMedication((MedicationViewHolder) holder, position - 2);
                break;
            case TYPE_FEELING:
                bindFeeling((FeelingViewHolder) holder);
                break;
            case TYPE_ARTICLE:
                // Articles follow the banner, menu, M medication rows, feeling row, T tables,
                // disease row and recommend row, giving an offset of 5 + M + T. With M=2 and T=1,
                // position 8 is index 0.
                bindArticle((ArticleViewHolder) holder, position-5 - medicationRecords.size()-mainTables.size());
                break;
            case TYPE_FREE_ANSWER:
                bindFreeAnswer((FreeAnswerViewHolder) holder);
                break;
            case TYPE_QUESTION:
                // Questions also skip the articles and the free-answer row. With M=2, T=1 and A=3,
                // position 12 gives 12-6-2-3-1 = index 0.
                bindQuestion((QuestionViewHolder) holder, position - 6-medicationRecords.size()-articles.size()-mainTables.size());
                break;
            case TYPE_RECOMMEND:
                bindRecommend((RecommendViewHolder) holder);
                break;
            case TYPE_TABLE:
                // Tables follow the banner, menu, M medication rows and feeling row, so with M=2
                // position 5 is table index 0.
                bindTable((TableViewHolder) holder, position - medicationRecords.size() - 3 );
                break;
            case TYPE_DISEASE_MARK:
                bindDiseaseMark((DiseaseMarkViewHolder) holder);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType = 0;
        // Positions 0 and 1 are fixed. The range checks below test only an upper bound, and their
        // lower bound comes from the branches before them, so reordering the branches would
        // misclassify rows.
        switch (position) {
            case 0:
                itemViewType = TYPE_BANNER;
                break;
            case 1:
                itemViewType = TYPE_MENU;
                break;

            default:
                // medicationCount is only a flag for a non-empty list. With no records, position 2
                // falls through to the feeling check.
                int medicationCount = medicationRecords != null && medicationRecords.size() > 0 ? 1 : 0;
                if(medicationCount!=0&& position<medicationRecords.size()+2)
                {  //服药计划
                    itemViewType=TYPE_MEDICATION;
                }
                else if(position==medicationRecords.size()+2){  //兴致指数
                    itemViewType=TYPE_FEELING;
                }
                else if(mainTables!=null&&mainTables.size()>0&&position<mainTables.size()+medicationRecords.size()+3){  //量表
                    itemViewType=TYPE_TABLE;
                }else if(position==mainTables.size()+medicationRecords.size()+4){  //推荐文章
                    itemViewType=TYPE_RECOMMEND;
                }
                else if(position==mainTables.size()+medicationRecords.size()+3){  //疾病
                    itemViewType=TYPE_DISEASE_MARK;
                }
                else if(articles!=null&&articles.size()>0&&position<mainTables.size()+articles.size()+medicationRecords.size()+5){  //最新文章
                    itemViewType=TYPE_ARTICLE;
                }else if(position==mainTables.size()+medicationRecords.size()+articles.size()+5){  //我的问题
                    itemViewType=TYPE_FREE_ANSWER;
                }
                else if(questions!=null&&questions.size()>0&&position<mainTables.size()+questions.size()+articles.size()+medicationRecords.size()+6){  //我的问题
                    itemViewType=TYPE_QUESTION;
                }

                else {
                    // Reached only by positions that no section claims.
                    itemViewType = TYPE_EMPTY;
                }
                break;
        }
        return itemViewType;
    }

    //固定2位 + 服药计划数目 + 兴致指数 + 量表 + 疾病 + 推荐文章 + 文章 + 我的问题 + 问题
    @Override
    public int getItemCount() {
        // Six fixed rows (banner, menu, feeling, disease, recommend, free answer) plus the four
        // list sizes. M=2, T=1, A=3, Q=2 gives 14. This must stay in step with getItemViewType.
        return 2 + medicationRecords.size() + 1 + mainTables.size() + 1 + 1+articles.size() + 1+questions.size() ;

    }

    public void setSectionCount(int section, int count) {
        // Sections outside 0 to 5 would index past the six-slot array, so they are ignored without
        // a refresh.
        if (section < 0 || section > 5) {
            return;
        }
        sectionCounts[section] = count;
        notifyItemChanged(1);   //通知更改位置为1的item
    }

    public void setMenuItemListener(MenuItemListener _menuItemListener) {
        menuItemListener=_menuItemListener;
    }

    public void setFeelingListener (FeelingListener _feelingListener){
        feelingListener=_feelingListener;
    }

    public void setBannerItemListener(BannerItemListener bannerItemListener) {
        this.bannerItemListener = bannerItemListener;
    }

    public void setMenuListener(MenuListener _menuListener){
        this.menuListener=_menuListener;
    }

    public void setQuestionListener(QuestionListener _listener){
        this.questionListener=_listener;
    }

    public void setArticleMoreListener(ArticleMoreListener _listener){
        this.articleMoreListener=_listener;
    }

    public void setQuestionItemListener(QuestionItemListener _listener){
        this.questionItemListener=_listener;
    }

    public void setBannerActionListener(BannerActionListener bannerActionListener){
        this.bannerActionListener=bannerActionListener;
    }

    /**
     * Forces the inner empty view visible once, at creation. bindEmpty leaves it alone.
     */
    private class EmptyViewHolder extends RecyclerView.ViewHolder {
        View emptyView;

        EmptyViewHolder(View itemView) {
            super(itemView);
            emptyView = itemView.findViewById(R.id.empty_view);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Banner row: the carousel plus the QR-code, phone and search targets that report to
     * MenuListener.
     */
    private class BannerViewHolder extends RecyclerView.ViewHolder {
        BannerView banner;
        ImageView qrCodeImage;
        ImageView phoneImage;
        TextView searchText;

        BannerViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.home_recycler_banner);
            qrCodeImage = itemView.findViewById(R.id.qrcodeMainImg);
            phoneImage = itemView.findViewById(R.id.phoneMainImg);
            searchText = itemView.findViewById(R.id.search_main_et);
        }
    }

    /**
     * Menu row: eight click targets reported to MenuItemListener as 0 to 7, plus the scrolling
     * tips text.
     */
    private class MenuViewHolder extends RecyclerView.ViewHolder {
        private ScrollingTextView scrollAdvText;
        TextView reservationText;
        TextView freeAnswerText;
        TextView brainCureText;
        RelativeLayout psychologistLayout;
        RelativeLayout orgLayout;
        RelativeLayout recoveryLayout;
        RelativeLayout cureManageLayout;
        RelativeLayout useMedicineLayout;


        MenuViewHolder(View itemView) {
            super(itemView);
            scrollAdvText=itemView.findViewById(R.id.scrollAdvTv);
            reservationText=itemView.findViewById(R.id.reservationConsultantTv);
            freeAnswerText=itemView.findViewById(R.id.freeAnswerTv);
            brainCureText=itemView.findViewById(R.id.brainCureTv);
            psychologistLayout=itemView.findViewById(R.id.llPsychologist);
            orgLayout=itemView.findViewById(R.id.orgRl);
            recoveryLayout=itemView.findViewById(R.id.recoveryRl);
            cureManageLayout=itemView.findViewById(R.id.cureManageImgRl);
            useMedicineLayout=itemView.findViewById(R.id.useMedicineRemindRL);

        }
    }

    /**
     * One medication day: its date and a nested list of that day's records.
     */
    private class MedicationViewHolder extends RecyclerView.ViewHolder {
        private TextView timeText;
        private RelativeLayout answerContainer;
        private RelativeLayout timeLayout;
        private RecyclerView recordList;


        MedicationViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timeTv);
            answerContainer = itemView.findViewById(R.id.answer_detail_container);
            timeLayout = itemView.findViewById(R.id.timeRl);
            recordList = itemView.findViewById(R.id.recyclerView);
        }
    }

    /**
     * Feeling row: three choice texts whose icons mark the current feeling kind, inside
     * containLayout, which hides when the status says not to show it.
     */
    private class FeelingViewHolder extends  RecyclerView.ViewHolder{
        private TextView goodText;
        private TextView generalText;
        private TextView badText;
        private LinearLayout containLayout;


        FeelingViewHolder(View itemView) {
            super(itemView);
            goodText=itemView.findViewById(R.id.goodTv);  //喜欢
            generalText=itemView.findViewById(R.id.generalTv); //一般
            badText=itemView.findViewById(R.id.badTv);  //厌烦
            containLayout=itemView.findViewById(R.id.containLl);
        }
    }


    private class FreeAnswerViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout freeAnswerLayout;

        FreeAnswerViewHolder(View itemView) {
            super(itemView);
            freeAnswerLayout = itemView.findViewById(R.id.freeAnswerRL);
        }
    }

    private class RecommendViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout recommendLayout;

        RecommendViewHolder(View itemView) {
            super(itemView);
            recommendLayout=itemView.findViewById(R.id.recommendRL);
        }
    }

    /**
     * One assessment table row: the name with a kind icon, a fill-status badge, and the whole row
     * as the click target.
     */
    private class TableViewHolder extends RecyclerView.ViewHolder {
        private TextView fillTips;
        private TextView fillText;
        private RelativeLayout containLayout;

        TableViewHolder(View itemView) {
            super(itemView);
            fillTips=itemView.findViewById(R.id.fillTips);
            fillText=itemView.findViewById(R.id.fillTv);
            containLayout=itemView.findViewById(R.id.containRL);
        }
    }

    /**
     * One question: its content, labels and reply count, plus the asker's avatar, name and
     * relative time.
     */
    private class QuestionViewHolder extends RecyclerView.ViewHolder {
        private TextView questionText;
        private TextView markText;
        private TextView answerNumText;
        private SimpleDraweeView answerHead;
        private TextView answerTime;
        private TextView answerName;
        private RelativeLayout itemLayout;

        QuestionViewHolder(View itemView) {
            super(itemView);

            questionText=itemView.findViewById(R.id.questionTv);
            markText=itemView.findViewById(R.id.markTv);
            answerNumText=itemView.findViewById(R.id.answerNumTv);
            answerHead=itemView.findViewById(R.id.answer_detail_head);
            answerTime=itemView.findViewById(R.id.answer_time);
            answerName=itemView.findViewById(R.id.answer_name);

            itemLayout=itemView.findViewById(R.id.itemRl);
        }
    }

    /**
     * Shows one article's image, title and remark, with the whole article view as the click
     * target.
     */
    class ArticleViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout articleView;
        private SimpleDraweeView articleImage;
        private TextView articleTitle;
        private TextView articleContent;
        ArticleViewHolder(View itemView) {
            super(itemView);
            articleView = itemView.findViewById(R.id.article_view);
            articleImage = itemView.findViewById(R.id.article_image);
            articleTitle = itemView.findViewById(R.id.article_title);
            articleContent = itemView.findViewById(R.id.article_content);
        }

    }

    /**
     * Disease-mark row: a nested grid of diseases and a "more" target that opens a web page.
     */
    private class DiseaseMarkViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView diseaseMarkRecycler;
        private RelativeLayout diseaseMarkItem;
        DiseaseMarkViewHolder(View itemView) {
            super(itemView);
            diseaseMarkRecycler=itemView.findViewById(R.id.disease_mark_recycler);
            diseaseMarkItem=itemView.findViewById(R.id.disease_mark_item);
        }
    }



    /**
     * Empty rows need no data, because the holder made their view visible at creation.
     */
    private void bindEmpty(EmptyViewHolder holder, int position) {

    }

    //疾病
    private void bindDiseaseMark(DiseaseMarkViewHolder holder) {
        // A new grid adapter and layout manager are made on every bind, so the nested grid always
        // reflects the current diseases list.
        DiseaseMarkAdapter diseaseAdapter = new DiseaseMarkAdapter(context, R.layout.common_disease_mark_item);
        GridLayoutManager manager = new GridLayoutManager(context,4);
        // 1 is the vertical orientation constant, so the four-column grid grows downward.
        manager.setOrientation(1);
        holder.diseaseMarkRecycler.setItemAnimator(new DefaultItemAnimator());
        holder.diseaseMarkRecycler.setLayoutManager(manager);
        diseaseAdapter.setItems(diseases);
        holder.diseaseMarkRecycler.setAdapter(diseaseAdapter);
        holder.diseaseMarkItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDiseaseMoreClick(v);
            }
        });
    }

    private void bindArticle(ArticleViewHolder holder, int position) {
        // position is already an index into articles, computed in onBindViewHolder.
        holder.articleContent.setText(articles.get(position).getRemark());
        holder.articleTitle.setText(articles.get(position).getTitle());
        FrescoUtils.loadImage(articles.get(position).getImageUrl(),
                holder.articleImage);
        // The listener keeps this bind's index. A rebind after the articles change installs a new
        // listener.
        holder.articleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (articleItemListener!=null){
                    // The analytics event is logged only when a listener is set.
                    MobclickAgent.onEvent(holder.articleTitle.getContext(),"A_article");
                    articleItemListener.onClick(position,articles.get(position));
                }
            }
        });
    }


    //位置2 服药计划
    private void bindMedication(MedicationViewHolder holder, int position) {

        // position here is the day index, position - 2 from onBindViewHolder.
        MedicationRecordBean.TimesBean time = medicationRecords.get(position);
        holder.timeText.setText(DateUtils.getMonthDay(time.getTime()));
        // A fresh nested adapter on each bind replaces whatever the recycled holder showed. A day
        // with no records leaves it without items.
        MedicationCheckAdapter adapter = new MedicationCheckAdapter(AppContext.getContext(), R.layout
                .common_usemedicine_remind_home_two_item);
        holder.recordList.setItemAnimator(new DefaultItemAnimator());
        holder.recordList.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.VERTICAL, false));
        holder.recordList.setAdapter(adapter);
        if (time.getRecords() != null && time.getRecords().size() > 0) {
            adapter.setItems(time.getRecords());
        }

           // Tapping a record asks to flip its taken state. The request carries the opposite of
           // isTakeMedicine, the day's time, and the record's id and dosage.
           adapter.setClickListener(new MedicationCheckAdapter.OnCheckItemClickListener() {
               @Override
               public void onClick(int position, MedicationRecordBean.TimesBean.RecordsBean record) {
                   MobclickAgent.onEvent(AppContext.getContext(),"A_click_done");
                   SubmitRecordRequest request = new SubmitRecordRequest();
                   request.setDosage(record.getDosage());
                   if (record.isTakeMedicine()) {
                       request.setTakeMedicine(false);
                   } else {
                       request.setTakeMedicine(true);
                   }
                   request.setTime(time.getTime());
                   request.setId(record.getId());
                   // The request is not sent from here. It is posted on the default EventBus
                   // inside an EventBean with two numeric codes, for subscribers to act on.
                   EventBus.getDefault().post(new EventBean(470, 493, request));
               }
           });
    }

    //兴致指数
    private void bindFeeling(FeelingViewHolder holder) {
       // With no mood status, the row stays as inflated or as last bound.
       if(moodStatus!=null){
           if(moodStatus.isIsShowFeeling()){
               holder.containLayout.setVisibility(View.VISIBLE);
           }else{
               holder.containLayout.setVisibility(View.GONE);
           }

          // Kind 1, 2 or 3 gives the bad, general or good text its _s icon and the other two their
          // _n icons. Any other kind leaves the icons unchanged.
          if(moodStatus.getFeelingKind()==1){
              ImageLoader.setStateIcon(holder.badText.getContext(), holder.badText, R.mipmap.icon_jc_s);
              ImageLoader.setStateIcon(holder.badText.getContext(), holder.generalText, R.mipmap.icon_yb_n);
              ImageLoader.setStateIcon(holder.badText.getContext(), holder.goodText, R.mipmap.icon_lh_n);
          }else if(moodStatus.getFeelingKind()==2){
              ImageLoader.setStateIcon(holder.badText.getContext(), holder.badText, R.mipmap.icon_jc_n);
              ImageLoader.setStateIcon(holder.badText.getContext(), holder.generalText, R.mipmap.icon_yb_s);
              ImageLoader.setStateIcon(holder.badText.getContext(), holder.goodText, R.mipmap.icon_lh_n);
          }else if(moodStatus.getFeelingKind()==3){
              ImageLoader.setStateIcon(holder.badText.getContext(), holder.badText, R.mipmap.icon_jc_n);
              ImageLoader.setStateIcon(holder.badText.getContext(), holder.generalText, R.mipmap.icon_yb_n);
              ImageLoader.setStateIcon(holder.badText.getContext(), holder.goodText, R.mipmap.icon_lh_s);
          }

              // Each click reports its kind, stores it in moodStatus and calls setMoodStatus,
              // which rebinds this row so the icons follow the choice. Without a listener the
              // click does nothing at all.
              holder.badText.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      if(feelingListener!=null){
                          feelingListener.onClick(1);
                          moodStatus.setFeelingKind(1);
                          setMoodStatus(moodStatus);
                      }
                  }
              });
              holder.generalText.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      if(feelingListener!=null){
                          feelingListener.onClick(2);
                          moodStatus.setFeelingKind(2);
                          setMoodStatus(moodStatus);
                      }
                  }
              });
              holder.goodText.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      if(feelingListener!=null){
                          feelingListener.onClick(3);
                          moodStatus.setFeelingKind(3);
                          setMoodStatus(moodStatus);
                      }
                  }
              });
       }

    }

    //我的问题
    private void bindFreeAnswer(FreeAnswerViewHolder holder) {
        // The free-answer row reports index 1 to MenuItemListener, as the menu's free-answer text
        // does.
        holder.freeAnswerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMenuItemOneTapped(view);
            }
        });
    }

    //推荐文章
    private void bindRecommend(RecommendViewHolder holder) {
        // The recommend row always keeps its slot in the list, but is hidden while there are no
        // articles.
        if(articles!=null&&articles.size()>0){
            holder.recommendLayout.setVisibility(View.VISIBLE);
        }else{
            holder.recommendLayout.setVisibility(View.GONE);
        }

        holder.recommendLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onArticleMoreClick(v);
                }
            });
    }


    //量表
    private void bindTable(TableViewHolder holder, int position) {

        // position is the table index, position - M - 3 from onBindViewHolder.
        MainTableBean table=mainTables.get(position);
        holder.fillTips.setText(CommonUtils.normalizeNullString(table.getAssessmentName()));

        // Status 0 and 1 each set the text and background. Any other status keeps what the
        // recycled holder last showed.
        if(table.getStatus()==0){  //未填写
            holder.fillText.setText(AppContext.getContext().getString(R.string.no_fill));
            holder.fillText.setBackgroundResource(R.drawable.main_shape);
        }else if(table.getStatus()==1){  //已填写
            holder.fillText.setText(AppContext.getContext().getString(R.string.fill));
            holder.fillText.setBackgroundResource(R.drawable.main_four_shape);
        }

             holder.containLayout.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     MobclickAgent.onEvent(holder.fillText.getContext(),"A_gauge");
                     // Opens the table's page directly through H5WebActivity, passing the
                     // normalized URL and name. The cast requires context to be an Activity.
                     H5WebActivity.start2((Activity) context, CommonUtils.normalizeNullString(table.getAssessmentUrl()), CommonUtils.normalizeNullString(table.getAssessmentName()));
                 }
             });

         // Kinds 2, 3 and 4 pick an icon for the name. Other kinds leave the icon as it was.
         if(table.getAssessmentKind()==2){
             ImageLoader.setIcon(holder.fillTips.getContext(), holder.fillTips, R.mipmap.icon_medicationicon);
         }else if(table.getAssessmentKind()==3){
             ImageLoader.setIcon(holder.fillTips.getContext(), holder.fillTips, R.mipmap.icon_side_effect);
         }else if(table.getAssessmentKind()==4){
             ImageLoader.setIcon(holder.fillTips.getContext(), holder.fillTips, R.mipmap.icon_core);
         }
    }

    //问题列表
    private void bindQuestion(QuestionViewHolder holder, int position) {

        // Declared final so the click listener below can capture this item.
        final QuestionListBean.ItemsBean item = questions.get(position);
        if (!TextUtils.isEmpty(item.getAvatarUrl())) {
            FrescoUtils.loadImage(item.getAvatarUrl(), holder.answerHead);
        } else {
            // Without an avatar URL, a fixed local resource URI is shown instead.
            holder.answerHead.setImageURI("res:/2130903234");
        }
        holder.questionText.setText(CommonUtils.normalizeNullString(item.getContent()));
        if(item.getLabels()!=null&&item.getLabels().size()>0){
            StringBuffer labels=new StringBuffer();
            // Labels are joined with a space after each one, so ["a","b"] gives "a b ". No labels
            // clears the text, so a recycled row does not keep old labels.
            for(String l:item.getLabels()){
                labels.append(l+" ");
            }
            holder.markText.setText(labels.toString());
        }else{
            holder.markText.setText("");
        }
        holder.answerNumText.setText("回答 "+item.getReplyCount());


        // Anonymous questions show a fixed string resource instead of the nickname.
        if (item.isAnonymous()) {
            holder.answerName.setText(AppContext.getContext().getString(R.string.anonymous));
        }else {
            holder.answerName.setText(CommonUtils.normalizeNullString(item.getUserNickName()));
        }

        DateUtils.setRelativeTime(holder.answerTime, item.getCreateTime());

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(questionListener!=null){
                    // Reports the question id, not the position.
                    questionListener.onClick(item.getId());
                }
            }
        });
    }


    //位置1 功能
    private void bindMenu(MenuViewHolder holder, int position) {
        // The eight targets map to indices 0 to 7 in view order. The bound position is not used.
        holder.reservationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuItem0Click(v);
            }
        });
        holder.freeAnswerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuItem1Click(v);
            }
        });
        holder.brainCureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuItem2Click(v);
            }
        });
        holder.psychologistLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuItem3Click(v);
            }
        });
        holder.orgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuItem4Click(v);
            }
        });
        holder.recoveryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuItem5Click(v);
            }
        });
        holder.cureManageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuItem6Click(v);
            }
        });
        holder.useMedicineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuItem7Click(v);
            }
        });
        // Only non-empty tips create a rotator. A new one is made on each bind and stored in
        // tipsScroller.
        if(advTips!=null&&advTips.size()>0){
               tipsScroller=new TextRotator(holder.scrollAdvText,advTips);  //滚动文字
        }
    }


    private void bindBanner(BannerViewHolder holder, int position) {  //位置0
        // A null list leaves the carousel data and its item listener as they were.
        if (bannerList != null) {
            holder.banner.setBannerList(bannerList);
            holder.banner.setOnItemClickListener((itemPosition, bannerBean) -> dispatchBannerClick(itemPosition, bannerBean));
        }
        // Auto play follows bannerAutoPlay at every bind, which is why the enable and disable
        // methods rebind position 0.
        if (bannerAutoPlay) {
            holder.banner.startAutoPlay();
        } else {
            holder.banner.stopAutoPlay();
        }
        holder.qrCodeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBannerQrCodeClick(v);
            }
        });
        holder.phoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBannerPhoneClick(v);
            }
        });
        holder.searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBannerSearchClick(v);
            }
        });

    }


    /**
     * Drops the click when no BannerItemListener is set.
     */
    void dispatchBannerClick(int position, BannerBean bannerBean) {
        if (bannerItemListener != null) {
            bannerItemListener.onClick(position, bannerBean);
        }
    }


    /**
     * The three top-bar targets share MenuListener: QR code sends 0, search sends 1, phone sends
     * 2.
     */
    final void onBannerQrCodeClick(View view) {
          if (menuListener != null) {
              menuListener.onClick(0);
          }
    }

    final void onBannerPhoneClick(View view) {
        if (menuListener != null) {
            menuListener.onClick(2);
        }
    }

    final void onBannerSearchClick(View view) {
        if (menuListener != null) {
            menuListener.onClick(1);
        }
    }

    //咨询预约
    final void onMenuItem0Click(View view) {
        if (menuItemListener != null) {
            menuItemListener.onClick(0);
        }
    }

    final void onMenuItem1Click(View view) {
        if (menuItemListener != null) {
            menuItemListener.onClick(1);
        }
    }

    final void onMenuItem2Click(View view) {
        if (menuItemListener != null) {
            menuItemListener.onClick(2);
        }
    }
     //找心理医生
    final void onMenuItem3Click(View view) {

        if (menuItemListener != null) {
            menuItemListener.onClick(3);
        }
    }

    private void onMenuItem4Click(View view) {
        if (menuItemListener != null) {
            menuItemListener.onClick(4);
        }
    }

    void onMenuItem5Click(View view) {
        if (menuItemListener != null) {
            menuItemListener.onClick(5);
        }
    }

    void onMenuItem6Click(View view) {
        if (menuItemListener != null) {
            menuItemListener.onClick(6);
        }
    }

    void onMenuItem7Click(View view) {
        if (menuItemListener != null) {
            menuItemListener.onClick(7);
        }
    }



    /**
     * Used by the free-answer row. Sends the same index as onMenuItem1Click.
     */
    void onMenuItemOneTapped(View view) {
        if(menuItemListener!=null){
            menuItemListener.onClick(1);
        }
    }

    /**
     * The event is logged even when no listener is set.
     */
    void onArticleMoreClick(View view) {
        MobclickAgent.onEvent(AppContext.getContext(),"A_article_more");
        if(articleMoreListener!=null){
            articleMoreListener.onClick();
        }
    }

    /**
     * Opens a fixed disease page directly, with no listener involved. context must be an Activity.
     */
    void onDiseaseMoreClick(View view) {
        H5WebActivity.start2((Activity)context,"https://h5.example/illness/more","疾病");
    }

}
