/*
 * Tests SdkApplication's channel settings and the UnityActivity methods the game calls. HttpUtil
 * reads the take-number answer from the file named by the takenum.file property only when its
 * posted task runs on the main looper. So a test can point the property at its own file before
 * idling. start() captures System.out and builds the activity, and close() restores the stream and
 * the default answer file.
 */
package com.yy.yy;

import static com.yy.yy.MainActivityTest.clickInDialog;
import static com.yy.yy.MainActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UnityActivityTest {
	/**
	 * Saved before any redirect so close() restores the real stream even in tests that never call
	 * start().
	 */
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private ActivityController<UnityActivity> controller;

	@After
	public void close() {
		System.setOut(stdout);
		// Without clearing, later tests would keep reading this test's file instead of the default
		// answer.
		System.clearProperty("takenum.file");
	}

	/** Points the take-number answer at a file holding json. */
	private static void answer(String json) throws IOException {
		File file = File.createTempFile("takenum", ".json");
		// The temp file is removed when the JVM ends, not when the test ends.
		file.deleteOnExit();
		Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
		System.setProperty("takenum.file", file.getPath());
	}

	private UnityActivity start() {
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		controller = Robolectric.buildActivity(UnityActivity.class).setup();
		return controller.get();
	}

	private String printed() {
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void appStartTakesTheChannelSettings() {
		SdkApplication app = (SdkApplication) RuntimeEnvironment.getApplication();
		// Only the application exists here; idling runs the posted answer, and the default file is
		// expected to give jifeitType 1, free 0 and ggType 1.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1,0,1", app.jifeitType + "," + app.free + "," + app.ggType);
	}

	@Test
	public void appStartKeepsSettingsOnANonNumericNumber() throws IOException {
		// The property is set after the application started but before idling, which works because
		// the file is read only when the posted task runs. A non-numeric um_Number is expected to
		// leave all three settings at 0, even though free and GGOpen are present.
		answer("{\"um_Number\":\"x\",\"free\":\"2\",\"GGOpen\":3}");
		SdkApplication app = (SdkApplication) RuntimeEnvironment.getApplication();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("0,0,0", app.jifeitType + "," + app.free + "," + app.ggType);
	}

	@Test
	public void unityStartTakesGGOpenWhenTheAnswerArrives() {
		UnityActivity unity = start();
		// The answer has arrived by the time setup() returns, so GGOpen from the default file is
		// already in place.
		assertEquals(1, unity.GetGGType());
		assertTrue(logs("YJSDKManager").contains("setSplashActivity false"));
	}

	@Test
	public void showToastToastsTheText() {
		start().ShowToast("你好");
		assertEquals("你好", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backClickOpensTheExitDialog() {
		UnityActivity unity = start();
		unity.BackClick();
		clickInDialog("退出");
		unity.BackClick();
		clickInDialog("取消");
		assertTrue(printed().endsWith("exit====\ncancel====\n"));
	}

	@Test
	public void bannerTellsTheGame() {
		start().ShowAdBanner();
		assertEquals(Arrays.asList("controller.onAdBannerShow(0)"), logs("UnityPlayer"));
	}

	@Test
	public void insertAdRewardsTheClickByType() {
		UnityActivity unity = start();
		// Types 1 and 2 toast a success only when the ad word was clicked before closing, and type
		// 2 without a click toasts a failure. Type 3 toasts nothing, even with a click. The whole
		// run sends the game exactly the three listed messages, in order.
		unity.ShowAdInsert("1");
		assertEquals("点击广告免费解锁下一关。", ShadowToast.getTextOfLatestToast());
		clickInDialog("广告");
		clickInDialog("关闭");
		assertEquals("已成功解锁关卡。", ShadowToast.getTextOfLatestToast());
		unity.ShowAdInsert("2");
		clickInDialog("广告");
		clickInDialog("关闭");
		assertEquals("已成功血量加满。", ShadowToast.getTextOfLatestToast());
		unity.ShowAdInsert("2");
		clickInDialog("关闭");
		assertEquals("未点击广告无法血量加满。", ShadowToast.getTextOfLatestToast());
		int toasts = ShadowToast.shownToastCount();
		unity.ShowAdInsert("3");
		clickInDialog("广告");
		clickInDialog("关闭");
		assertEquals(toasts, ShadowToast.shownToastCount());
		assertEquals(Arrays.asList("controller.onAdInsertShow(1)", "FPS Player.ADReward(success)", "FPS Player.ADReward(fail)"),
				logs("UnityPlayer"));
	}

	@Test
	public void insertAdNeedsGGOpenOneToFour() throws IOException {
		// A missing file makes the posted read throw; HttpUtil logs the error and GGOpen stays 0.
		// Neither GGOpen 0 nor GGOpen 5 may open an ad dialog, and the final null check covers
		// both calls.
		System.setProperty("takenum.file", "missing.json");
		UnityActivity unity = start();
		assertEquals(0, unity.GetGGType());
		unity.ShowAdInsert("1");
		answer("{\"um_Number\":\"1\",\"free\":\"0\",\"GGOpen\":5}");
		start().ShowAdInsert("1");
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void videoAdPrintsItsCallbacks() {
		start().ShowAdVideo();
		clickInDialog("视频");
		clickInDialog("关闭");
		assertTrue(printed().endsWith("点击视频\n一般在这里播放完毕发放道具\n视频关闭\n"));
	}

	@Test
	public void lifecycleReachesTheSdk() {
		start().onActivityResult(7, 8, null);
		controller.newIntent(new Intent()).pause().stop().destroy();
		// Unlike MainActivity's list, setSplashActivity false follows onResume, still within
		// setup().
		assertEquals(Arrays.asList("init", "onStart", "onResume", "setSplashActivity false", "onNewIntentInvoked", "onPause", "onStop",
				"onDestroy"), logs("YJSDKManager"));
		assertEquals(Arrays.asList("onActivityResult 7 8"), logs("QDSDKPay"));
	}
}
