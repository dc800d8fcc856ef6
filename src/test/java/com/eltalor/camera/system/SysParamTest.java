/*
 * Checks under Robolectric that SysParam keeps its settings separately for each numeric key, with
 * null for an unsaved title and true for an unsaved JF flag.
 */
package com.eltalor.camera.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SysParamTest {

	@Test
	public void settingsAreKeptPerMarkWithTheirDefaults() {
		Context context = RuntimeEnvironment.getApplication();
		assertNull(SysParam.getWatTitle(context, 1));
		SysParam.saveWatTitle(context, 1, "到此一游");
		SysParam.saveWatName(context, 2, "第二季");
		assertEquals("到此一游", SysParam.getWatTitle(context, 1));
		// Saving a name for key 2 leaves that key's title null, so title and name are stored as
		// separate entries.
		assertNull(SysParam.getWatTitle(context, 2));
		assertEquals("第二季", SysParam.getWatName(context, 2));

		assertTrue(SysParam.getWatJF(context, 3));
		SysParam.saveWatJF(context, 3, false);
		assertFalse(SysParam.getWatJF(context, 3));
		assertTrue(SysParam.getWatJF(context, 4));

		// Both calls are identical but expect false and then true, so the first getJfRoot call
		// must itself record state that changes the second answer.
		assertFalse(SysParam.getJfRoot(context));
		assertTrue(SysParam.getJfRoot(context));
	}
}
