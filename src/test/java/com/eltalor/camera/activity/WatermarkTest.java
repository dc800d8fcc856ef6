/*
 * Tests the watermark side of the camera screen: the menu button sliding the gallery, choosing a
 * watermark from it, Chinese-numeral dates, and editing a watermark's texts through
 * EditTitleActivity. Texts are read from the views inside watLayout and checked again after a
 * fresh launch.
 */
package com.eltalor.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.eltalor.camera.AppHost;
import com.eltalor.camera.R;
import com.eltalor.camera.system.SysParam;
import com.eltalor.camera.util.NumToStr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WatermarkTest {

	static String text(MainActivity main, int id) {
		return ((TextView) main.watLayout.findViewById(id)).getText().toString();
	}

	@Test
	public void menuTogglesTheGalleryAndAnItemChoosesTheWatermark() throws Exception {
		MainActivity main = AppHost.launch();
		// The gallery slides by 160 dip in px. The menu button moves it down by that much, and the
		// next tap brings it back to 0.
		int slide = main.mainViewHelp.getPx(160);
		main.findViewById(R.id.yzBut).performClick();
		CameraScreenTest.idle();
		assertEquals(slide, main.gallery.getTranslationY(), 0);
		main.findViewById(R.id.yzBut).performClick();
		CameraScreenTest.idle();
		assertEquals(0, main.gallery.getTranslationY(), 0);

		// Choosing item 2 sets viewId to 2, redraws the watermark with that item's texts, and
		// slides the gallery away again.
		main.gallery.performItemClick(null, 2, 0);
		CameraScreenTest.idle();
		assertEquals(2, main.viewId);
		assertEquals("舌尖上的中国", text(main, R.id.title));
		assertEquals("第二季", text(main, R.id.name));
		assertEquals(slide, main.gallery.getTranslationY(), 0);
	}

	@Test
	public void datesAreWrittenInChineseNumerals() {
		assertEquals("二〇二六", NumToStr.numToUpper(2026));
		assertEquals("二〇〇九", NumToStr.numToUpper(2009));
		assertEquals("三", NumToStr.monthToUpper(3));
		assertEquals("十二", NumToStr.monthToUpper(12));
		assertEquals("十", NumToStr.dayToUpper(10));
		assertEquals("二十", NumToStr.dayToUpper(20));
		assertEquals("三十一", NumToStr.dayToUpper(31));
	}

	/** Taps the drawn watermark, types the texts and saves them, then returns to the camera screen. */
	static void edit(MainActivity main, String title, String name) {
		main.watLayout.getChildAt(0).performClick();
		ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(12, request.requestCode);
		Activity edit = Robolectric.buildActivity(EditTitleActivity.class, request.intent).setup().get();
		((EditText) edit.findViewById(R.id.titleTxt)).setText(title);
		((EditText) edit.findViewById(R.id.nameTxt)).setText(name);
		edit.findViewById(R.id.button1).performClick();
		assertTrue(edit.isFinishing());
		// The result comes back cancelled with no data, yet the new texts appear. The screen
		// therefore gets the saved values without the result intent.
		shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
	}

	@Test
	public void editedTextsAreSavedTrimmedConvertedAndDrawn() throws Exception {
		MainActivity main = AppHost.launch();
		edit(main, " 生日快乐 ", " 张丽华 ");
		assertEquals("生日快乐", text(main, R.id.title));
		// Both texts are trimmed. Watermark 0 stores and shows the name in traditional characters,
		// while watermark 1 below keeps it as typed.
		assertEquals("張麗華", text(main, R.id.name));
		assertEquals("張麗華", SysParam.getWatName(main, 0));

		main.gallery.performItemClick(null, 1, 0);
		edit(main, "长城", "张丽华");
		assertEquals("张丽华", text(main, R.id.name));

		// A new launch: the beans that read mark 1 show the saved texts.
		main = AppHost.launch();
		// After the relaunch, the first watermark shows the name last saved through watermark 1,
		// not the converted one saved earlier.
		assertEquals("张丽华", text(main, R.id.name));
		main.gallery.performItemClick(null, 1, 0);
		assertEquals("长城", text(main, R.id.title));
	}
}
