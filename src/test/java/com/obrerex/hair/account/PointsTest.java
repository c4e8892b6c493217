/*
 * Exercises the points screens against the local backend server that TestApp starts. A Host
 * launches activities, passes time and reports the top screen, and await polls a condition in 100
 * ms steps. The first test goes from home through the user index to the day-task list and checks
 * its rows and balance. The second goes through the charge packages, the login prompt, the Alipay
 * and WeChat payment paths, and the help and earn-coins buttons. Payment outcomes are judged by
 * the order of lines in Robolectric's captured log, through after.
 */
package com.obrerex.hair.account;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obrerex.hair.Host;
import com.obrerex.hair.R;
import com.obrerex.hair.TestApp;
import com.obrerex.hair.account.manager.YUserManager;
import com.obrerex.hair.account.ui.activity.ChargeActivity;
import com.obrerex.hair.account.ui.activity.DayTaskActivity;
import com.obrerex.hair.account.ui.activity.UserIndexActivity;
import com.obrerex.hair.account.ui.fragment.ChargeQuestionFragment;
import com.obrerex.hair.account.ui.fragment.LoginFragment;
import com.obrerex.hair.account.ui.fragment.PayListFragment;
import com.obrerex.hair.main.ui.activity.MainActivity;
import com.obrerex.hair.retrofit.YKRetrofitService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Day tasks and charging, through their screens. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    private final Host host = new Host(new File("target/screens"));

    @Test
    public void dayTasksShowTheHomeSignInAndOpenCharging() throws Exception {
        // The start-up's balance comes in first, as it does behind the splash.
        await(() -> "30".equals(YUserManager.getInstance().getMUserModel().getIntegral()));
        // The balance is 30 before home launches and 35 after. The day-task list then shows the
        // first row at 1/1, so launching home itself earns those 5 points.
        host.launch(MainActivity.class, new Intent());
        await(() -> "35".equals(YUserManager.getInstance().getMUserModel().getIntegral()));
        host.top().findViewById(R.id.iv_home).performClick();
        await(() -> host.top() instanceof UserIndexActivity);
        ((RecyclerView) host.top().findViewById(R.id.rv_user_index)).getChildAt(1).performClick();
        // Waits for the list contents too, not just the screen, because the rows fill in after the
        // activity is on top.
        await(() -> host.top() instanceof DayTaskActivity && "已完成".equals(text(row(0), R.id.tv_state)));

        // Passing id 0 makes text read the view itself, here the balance label.
        assertEquals("35", text(host.top().findViewById(R.id.tv_integral), 0));
        assertRow(0, "每日签到", "已完成 1/1", "已完成");
        assertRow(1, "分享效果到微信群", "已完成 0/3", "未完成");
        assertRow(2, "分享效果到朋友圈", "已完成 0/3", "未完成");

        DayTaskActivity tasks = (DayTaskActivity) host.top();
        // Tapping an unfinished share task leaves the task screen on top; the assertion compares
        // the activity instance itself.
        row(1).performClick();
        host.settle();
        assertEquals(tasks, host.top());

        tasks.findViewById(R.id.btn_charge_play).performClick();
        await(() -> host.top() instanceof ChargeActivity);
        // await never fails on its own when time runs out, so the condition is asserted again
        // here.
        assertTrue(host.top() instanceof ChargeActivity);
    }

    @Test
    public void alipayChargeStaysUnpaidAndKeepsTheBalance() throws Exception {
        // Launched while logged out, so the first package tap below gets the login dialog instead
        // of the payment list.
        ChargeActivity charge = host.launch(ChargeActivity.class, new Intent());
        host.settle();
        RecyclerView packages = charge.findViewById(R.id.rv_charge);
        // Child 1 is the 1200-coin package at 12.00; its goodsId, price12, appears in the order
        // request checked below.
        assertEquals("1200金币", text(packages.getChildAt(1), R.id.tv_coin));
        assertEquals("￥12.00", text(packages.getChildAt(1), R.id.tv_money));

        packages.getChildAt(1).performClick();
        host.settle();
        assertTrue(dialog(charge) instanceof LoginFragment);
        dialog(charge).dismiss();
        // Logs in directly through the user manager with a code, not through the dismissed dialog.
        YUserManager.getInstance().loadUserInfoByNetWork("code-charge", "1");
        await(() -> YUserManager.getInstance().isLogin());
        assertEquals("30", text(charge.findViewById(R.id.tv_integral), 0));

        packages.getChildAt(1).performClick();
        host.settle();
        PayListFragment pay = (PayListFragment) dialog(charge);
        assertEquals("￥12.00", text(pay.mRootView, R.id.tv_pay_money));
        // layout_index_2 is the row whose order goes to the Alipay endpoint.
        pay.mRootView.findViewById(R.id.layout_index_2).performClick();
        String order = "--> POST " + server("v1/alipay/unifiedorder/") + " {\"goodsId\":\"price12\"}";
        String reload = "<-- 200 " + server("v1/hair/integral/");
        // Waits for the whole chain. The two asserts that follow pin its order: order request,
        // then result 6001, then a 200 reply from the integral endpoint.
        await(() -> after("resultStatus=6001", reload));
        assertTrue(after(order, "resultStatus=6001"));
        assertTrue(after("resultStatus=6001", reload));
        assertEquals("30", text(charge.findViewById(R.id.tv_integral), 0));
        // Also asks the server directly, so an unchanged label alone cannot pass for an unchanged
        // balance.
        assertEquals("30", YKRetrofitService.loadIntegral().blockingFirst().getData().get("integral").getAsString());

        packages.getChildAt(0).performClick();
        host.settle();
        ((PayListFragment) dialog(charge)).mRootView.findViewById(R.id.layout_index_1).performClick();
        String wxOrder = "--> POST " + server("v1/weixin/unifiedorder/") + " {\"goodsId\":\"price6\"}";
        // With no WeChat client on the device, the app logs a failed sendReq after the order.
        await(() -> after(wxOrder, "sendReq failed"));
        assertTrue(after(wxOrder, "sendReq failed"));
        assertEquals("30", text(charge.findViewById(R.id.tv_integral), 0));

        charge.findViewById(R.id.tv_charge_question).performClick();
        host.settle();
        ((ChargeQuestionFragment) dialog(charge)).mRootView.findViewById(R.id.btn_i_know).performClick();
        host.settle();
        // After the help dialog is closed, no fragment at all is left in the activity's manager.
        assertTrue(charge.getSupportFragmentManager().getFragments().isEmpty());

        charge.findViewById(R.id.btn_get_gold_coin).performClick();
        await(() -> host.top() instanceof DayTaskActivity);
        assertTrue(host.top() instanceof DayTaskActivity);
    }

    /** Lets time pass until done holds, for ten seconds at most. */
    private void await(BooleanSupplier done) throws Exception {
        // Returns silently when the 50 rounds run out, which is why each caller asserts its own
        // condition afterwards.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            host.pass(100);
        }
    }

    private void assertRow(int i, String title, String score, String state) {
        assertEquals(title, text(row(i), R.id.tv_title));
        assertEquals(score, text(row(i), R.id.tv_score));
        assertEquals(state, text(row(i), R.id.tv_state));
    }

    private View row(int i) {
        return ((RecyclerView) host.top().findViewById(R.id.rv_day_task)).getChildAt(i);
    }

    private static DialogFragment dialog(ChargeActivity charge) {
        // Takes the manager's first fragment as the dialog; get(0) throws if none is shown.
        return (DialogFragment) charge.getSupportFragmentManager().getFragments().get(0);
    }

    private static String server(String path) {
        return TestApp.server.url() + path;
    }

    /** True when the app logged a line with then after one with first. */
    private static boolean after(String first, String then) {
        // seen turns true on the first line containing first. Only lines after that one can count
        // as then, because the check comes before seen is updated. A single line containing both
        // strings therefore does not satisfy the pair.
        boolean seen = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (seen && item.msg.contains(then)) {
                return true;
            }
            seen |= item.msg.contains(first);
        }
        return false;
    }

    /** The text of the view, or of its child with the id when the id is not 0. */
    private static String text(View v, int id) {
        // Throws ClassCastException if the view found is not a TextView, and NullPointerException
        // if the id is not found.
        return ((TextView) (id == 0 ? v : v.findViewById(id))).getText().toString();
    }
}
