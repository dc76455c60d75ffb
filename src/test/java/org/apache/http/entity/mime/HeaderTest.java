/*
 * Pins how Header keeps MIME fields: in insertion order, looked up by name without regard to case,
 * and iterated read-only. A null name finds or removes nothing, and a null field is ignored. One
 * header is built up and changed step by step, so each assertion depends on the operations before
 * it.
 */
package org.apache.http.entity.mime;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class HeaderTest {

	@Test
	public void addsFindsSetsRemovesAndIteratesByName() {
		Header h = new Header();
		MinimalField b1 = new MinimalField("B", "1"), a1 = new MinimalField("A", "2"), c1 = new MinimalField("C", "3"),
				a2 = new MinimalField("a", "4");
		MinimalField a3 = new MinimalField("A", "5"), a4 = new MinimalField("A", "6"), d = new MinimalField("D", "7");
		// The null entry is skipped, which is why it never shows up in the listings below.
		for (MinimalField x : new MinimalField[] { b1, a1, c1, a2, null }) {
			h.addField(x);
		}
		// Lookup ignores case and returns the first match, a1, not the later a2.
		assertSame(a1, h.getField("a"));
		assertNull(h.getField("X"));
		assertNull(h.getField(null));
		assertEquals(Arrays.asList(a1, a2), h.getFields("A"));
		assertTrue(h.getFields("X").isEmpty());
		assertNull(h.getFields(null));
		// Setting a3 drops both existing A fields and puts a3 where the first one stood; d, which
		// matches nothing, is appended.
		h.setField(a3);
		h.setField(d);
		assertEquals(Arrays.asList(a3), h.getFields("a"));
		h.addField(a4);
		assertEquals(Arrays.asList(b1, a3, c1, d, a4), list(h));
		// Returns the number of fields removed; matching ignores case, so the second call finds
		// none.
		assertEquals(2, h.removeFields("a"));
		assertEquals(0, h.removeFields("A"));
		assertEquals(0, h.removeFields(null));
		assertEquals(Arrays.asList(b1, c1, d), list(h));
		Iterator it = h.iterator();
		it.next();
		try {
			// The iterator is read-only: remove throws, and the header still holds its three
			// fields.
			it.remove();
			fail();
		} catch (UnsupportedOperationException e) {
		}
		assertEquals(3, list(h).size());
	}

	static List list(Header h) {
		List l = new ArrayList();
		for (Object o : h) {
			l.add(o);
		}
		return l;
	}
}
