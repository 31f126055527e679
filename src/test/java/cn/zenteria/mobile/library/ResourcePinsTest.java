/*
 * Checks by reflection that each public int field of every library id class equals the field of
 * the same name in the matching nested class of the app's R. It counts how many pairs were
 * compared.
 */
package cn.zenteria.mobile.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

import cn.zenteria.mobile.AnimRes;
import cn.zenteria.mobile.AttrRes;
import cn.zenteria.mobile.BoolRes;
import cn.zenteria.mobile.ColorRes;
import cn.zenteria.mobile.DimenRes;
import cn.zenteria.mobile.DrawableRes;
import cn.zenteria.mobile.IdRes;
import cn.zenteria.mobile.IntegerRes;
import cn.zenteria.mobile.LayoutRes;
import cn.zenteria.mobile.RawRes;
import cn.zenteria.mobile.StringIds;
import cn.zenteria.mobile.StyleIds;

/** The library reads resources through its frozen id classes; public.xml makes R agree with them. */
public class ResourcePinsTest {

	@Test
	public void rAgreesWithTheLibraryIdClasses() throws Exception {
		Object[][] pairs = { { AnimRes.class, "anim" }, { AttrRes.class, "attr" }, { BoolRes.class, "bool" },
				{ ColorRes.class, "color" }, { DimenRes.class, "dimen" }, { DrawableRes.class, "drawable" },
				{ IdRes.class, "id" }, { IntegerRes.class, "integer" }, { LayoutRes.class, "layout" },
				{ RawRes.class, "raw" }, { StringIds.class, "string" }, { StyleIds.class, "style" } };
		int pinned = 0;
		for (Object[] pair : pairs) {
			Class<?> r;
			try {
				// Nested classes are loaded by binary name, so R.anim is R$anim.
				r = Class.forName("cn.zenteria.mobile.sswt.R$" + pair[1]);
			} catch (ClassNotFoundException e) {
				continue; // no resource of this type at all
			}
			for (Field field : ((Class<?>) pair[0]).getFields()) {
				try {
					assertEquals("R." + pair[1] + "." + field.getName(), field.getInt(null),
							r.getField(field.getName()).getInt(null));
					pinned++;
				} catch (NoSuchFieldException e) {
					// no resource behind it: nothing reads it
				}
			}
		}
		// The lower bound stops the test from passing with nothing compared, as it would if every
		// R class or field lookup fell through.
		assertTrue(pinned >= 30);
	}
}
