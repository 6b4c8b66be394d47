/*
 * Tests MainActivity under Robolectric. Each test starts the activity with System.out captured,
 * presses views by id or by dialog text, then compares what was printed, toasted or logged against
 * expected text. The paid order types and the issued and used redeem codes live in static SDK
 * fields, so tests fill them before acting.
 */
package com.yy.yy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.wpp.yjtool.util.dhm.AdcsdkManager;
import com.wpp.yjtool.util.tool.YJSDKManager;
import com.zsfz.wjjjzmn.qihoo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Captured when the test object is built, before open() swaps System.out, so close() can put
	 * the real stream back.
	 */
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void open() {
		// Autoflush makes each println land in out at once, and UTF-8 on both sides keeps the
		// Chinese texts comparable.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void close() {
		System.setOut(stdout);
		// paid is a static list shared by every test; a leftover type would make a later pay or
		// order query succeed.
		YJSDKManager.paid.clear();
	}

	private String printed() {
		return out.toString(StandardCharsets.UTF_8);
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	/**
	 * FIND_VIEWS_WITH_TEXT also matches views whose text merely contains the word, so the stream
	 * keeps only an exact match; get() throws if there is none. Idling afterwards runs the queued
	 * button handling and dismiss listener, so callbacks such as onAdClose have fired before the
	 * next assertion.
	 */
	static void clickInDialog(String word) {
		ArrayList<View> views = new ArrayList<>();
		ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(views, word, View.FIND_VIEWS_WITH_TEXT);
		views.stream().filter(view -> word.equals(((TextView) view).getText().toString())).findFirst().get().performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void screenHoldsThePresetCodeAndFiveButtons() {
		assertEquals("rd8qh9bemjea", text(R.id.dhm));
		assertEquals("兑换 支付 横幅广告 插屏广告 视频广告",
				text(R.id.tijiao) + " " + text(R.id.bt) + " " + text(R.id.bt2) + " " + text(R.id.bt3) + " " + text(R.id.bt5));
	}

	@Test
	public void redeemSendsTheEditedCodeAndGrantsItOnce() {
		// The first click removes "edited" from issued and records it as used, giving code 0; the
		// second finds it in used and gets code 2, which the regex accepts as any nonzero code.
		AdcsdkManager.issued.add("edited");
		((TextView) activity.findViewById(R.id.dhm)).setText("edited");
		click(R.id.tijiao);
		assertEquals("兑换成功发放道具", ShadowToast.getTextOfLatestToast());
		click(R.id.tijiao);
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().matches("兑换失败code:[1-9]\\d*,msg:.+"));
	}

	@Test
	public void payFailsUnlessTheTypeIsPaid() {
		// With paid empty, pay finds nothing to remove and calls doPayFalse; once 0 is added, the
		// button's order is removed from paid and succeeds.
		click(R.id.bt);
		assertTrue(printed().endsWith("支付失败\n"));
		YJSDKManager.paid.add(0);
		click(R.id.bt);
		assertTrue(printed().endsWith("支付成功发放道具\n"));
	}

	@Test
	public void adsPrintTheirCallbacks() {
		// Closing a dialog fires onVideoPlayComplete for video only, then onAdClose; the expected
		// text has no line for the video's show callback.
		click(R.id.bt2);
		click(R.id.bt3);
		clickInDialog("广告");
		clickInDialog("关闭");
		click(R.id.bt5);
		clickInDialog("视频");
		clickInDialog("关闭");
		assertTrue(printed().endsWith("showBannerAd 这里是展示广告成功的方法\n这里是展示广告成功的方法\n点击广告的方法，一般在这里点击广告的时候发放道具\n"
				+ "这里是关闭广告的方法\n点击视频\n一般在这里播放完毕发放道具\n视频关闭\n"));
	}

	@Test
	public void orderQueryGrantsAPaidTypeOneSecondAfterStart() {
		// At 900 ms the timed query has not run; at 1000 ms it drains type 2 and toasts. Type 4,
		// drained by the direct call, adds no toast, and none appears in the following second.
		YJSDKManager.paid.add(2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertNull(ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals("发放道具c", ShadowToast.getTextOfLatestToast());
		YJSDKManager.paid.add(4);
		activity.orderQuery();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void backKeyOpensTheExitDialog() {
		// Back is expected to return false while opening the exit dialog; exit and cancel only
		// print, so a second press works.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		clickInDialog("退出");
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		clickInDialog("取消");
		assertTrue(printed().endsWith("exit====\ncancel====\n"));
	}

	@Test
	public void lifecycleReachesTheSdk() {
		activity.onActivityResult(7, 8, null);
		controller.newIntent(new Intent()).pause().stop().destroy();
		// The first three entries come from setup(); newIntent, pause, stop and destroy must
		// follow in this order.
		assertEquals(Arrays.asList("init", "onStart", "onResume", "onNewIntentInvoked", "onPause", "onStop", "onDestroy"), logs("YJSDKManager"));
		assertEquals(Arrays.asList("onActivityResult 7 8"), logs("QDSDKPay"));
	}

	static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}
}
