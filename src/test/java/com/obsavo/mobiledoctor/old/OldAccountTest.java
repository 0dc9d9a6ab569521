/*
 * Covers sign-in, registration with an SMS code and password reset on the screens of the old
 * package against the test server. Each test types into fields, clicks, waits until the app moves
 * on or closes the screen, then checks the server's consultant records. The SMS code is read from
 * the server's checkcodes table, keyed by phone number, and typed back into the form.
 */
package com.obsavo.mobiledoctor.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;

import com.obsavo.mobiledoctor.MainActivity;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.main.LoginActivity;
import com.obsavo.mobiledoctor.main.RegisterActivity;
import com.obsavo.mobiledoctor.mycenter.ResetPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older version's sign-in (L0031), registration with an SMS code (L0029) and password reset (L0044). */
@RunWith(RobolectricTestRunner.class)
public class OldAccountTest extends OldTestSupport {

    @Test
    public void signInSavesTheSessionAndOpensTheTabs() {
        // Sets consultant c-1001's password so that signing in with 13800000001 and 123456
        // succeeds.
        row("consultants", "id", "c-1001").put("password", "123456");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.et_login_account, "13800000001");
        type(a, R.id.et_login_pwd, "123456");
        click(a, R.id.btn_login);
        await(() -> MainActivity.class.getName().equals(next(a)));
        // The session lives in the login prefs: the id, a cs value copied from the server row, and
        // a non-empty avcsign.
        SharedPreferences login = a.getSharedPreferences("login", 0);
        assertEquals("c-1001", login.getString("id", ""));
        assertEquals(row("consultants", "id", "c-1001").getString("cs"), login.getString("cs", ""));
        assertFalse(login.getString("avcsign", "").isEmpty());
    }

    @Test
    public void registerWithTheSmsCode() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.et_user, "13900000009");
        click(a, R.id.id_bt_register);
        // On this screen id_bt_register asks for the code. The test waits until the server has
        // stored one, and the code goes into et_password while et_confirm_password takes the new
        // password, ids as they stand.
        await(() -> old().getJSONObject("checkcodes").containsKey("13900000009"));
        type(a, R.id.et_password, old().getJSONObject("checkcodes").getString("13900000009"));
        type(a, R.id.et_confirm_password, "abc123");
        click(a, R.id.id_bt_doctor_regist);
        await(() -> MainActivity.class.getName().equals(next(a)));
        // The new consultant row is found by its account number and must carry the chosen
        // password.
        assertEquals("abc123", row("consultants", "account", "13900000009").getString("password"));
    }

    @Test
    public void resetPasswordWithTheSmsCode() {
        ResetPasswordActivity a = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        type(a, R.id.et_user, "13800000001");
        click(a, R.id.id_bt_register);
        await(() -> old().getJSONObject("checkcodes").containsKey("13800000001"));
        type(a, R.id.et_password, old().getJSONObject("checkcodes").getString("13800000001"));
        type(a, R.id.et_confirm_password, "newpass");
        click(a, R.id.id_bt_doctor_regist);
        // After a reset the screen closes, and c-1001's password on the server is the new one.
        await(a::isFinishing);
        assertEquals("newpass", row("consultants", "id", "c-1001").getString("password"));
    }
}
