package org.apache.http.entity.mime;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class HeaderListTest {

	@Test
	public void addsFindsSetsRemovesAndIteratesByName() {
		b h = new b();
		f b1 = new f("B", "1"), a1 = new f("A", "2"), c1 = new f("C", "3"), a2 = new f("a", "4");
		f a3 = new f("A", "5"), a4 = new f("A", "6"), d = new f("D", "7");
		for (f x : new f[] { b1, a1, c1, a2, null }) {
			h.a(x);
		}
		assertSame(a1, h.a("a"));
		assertNull(h.a("X"));
		assertNull(h.a((String) null));
		assertEquals(Arrays.asList(a1, a2), h.b("A"));
		assertTrue(h.b("X").isEmpty());
		assertNull(h.b((String) null));
		h.b(a3);
		h.b(d);
		assertEquals(Arrays.asList(a3), h.b("a"));
		h.a(a4);
		assertEquals(Arrays.asList(b1, a3, c1, d, a4), list(h));
		assertEquals(2, h.c("a"));
		assertEquals(0, h.c("A"));
		assertEquals(0, h.c(null));
		assertEquals(Arrays.asList(b1, c1, d), list(h));
		Iterator it = h.iterator();
		it.next();
		try {
			it.remove();
			fail();
		} catch (UnsupportedOperationException e) {
		}
		assertEquals(3, list(h).size());
	}

	static List list(b h) {
		List l = new ArrayList();
		for (Object o : h) {
			l.add(o);
		}
		return l;
	}
}
