/*
 * Checks how RequestParams keeps or drops entries and builds its encoded string and form entity,
 * that CommonParams copies a static shared map when it is constructed, and how PagedResponseImpl
 * reads status, count and pages. split() compares query strings as sets, since pair order is not
 * fixed.
 */
package net.ralrodex.frameworks.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belbenex.zhaimen.api.base.CommonParams;
import com.belbenex.zhaimen.api.model.PagedResponseImpl;

import java.io.ByteArrayInputStream;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestParamsTest {

	static Set<String> split(String s) {
		return Set.of(s.split("&"));
	}

	@Test
	public void paramsGiveEncodedRawAndFormStringsAndDropMistakes() throws Exception {
		RequestParams p = new RequestParams() {};
		p.putString("q", "a b&c");
		// A null value is kept as an empty value, while the empty key, the key "null" and the
		// nonexistent file are dropped, leaving only q and n.
		p.putString("n", null);
		p.putString("", "x");
		p.putInt("null", 1);
		p.putFile("f", "/no/such/file.jpg");
		// A path to a missing file adds no stream.
		assertTrue(p.getStreams().isEmpty());
		p.putStream("s", new ByteArrayInputStream(new byte[1]));
		// A stream entry never appears in the encoded string, and the entity remains a urlencoded
		// form.
		assertEquals(Set.of("q=a+b%26c", "n="), split(p.toEncodedString()));
		HttpEntity e = p.getEntity();
		assertTrue(e.getContentType().getValue().startsWith("application/x-www-form-urlencoded"));
		assertEquals(Set.of("q=a+b%26c", "n="), split(EntityUtils.toString(e)));
		p.setUrlEncoded(false);
		// With encoding off, values go in raw, so the ampersand in "a b&c" splits off a separate
		// piece "c".
		assertEquals(Set.of("q=a b", "c", "n="), split(p.toEncodedString()));
	}

	@Test
	public void commonParamsAreCopiedAtConstructionOnly() {
		try {
			CommonParams.clear();
			CommonParams.put("app", "zm");
			CommonParams early = new CommonParams();
			CommonParams.put("v", "2");
			// early copied the shared map when it was created, so a later put does not reach it.
			assertEquals(Map.of("app", "zm"), early.getParams());
			CommonParams.remove("app");
			assertEquals(Map.of("v", "2"), new CommonParams().getParams());
			CommonParams.clear();
			assertTrue(new CommonParams().getParams().isEmpty());
		} finally {
			// Cleared in finally so the static map does not leak into other tests.
			CommonParams.clear();
		}
	}

	@Test
	public void pagedResponseReadsStatusCountPagesAndMarksBadJson() {
		// The status check ignores case, so "Ok" counts as success.
		PagedResponseImpl ok = new PagedResponseImpl("{\"status\":\"Ok\",\"count\":7,\"pages\":2}");
		assertTrue(ok.isSuccess());
		assertEquals(7, ok.getCount());
		assertEquals(2, ok.getPages());
		assertFalse(ok.isFailed());
		PagedResponseImpl no = new PagedResponseImpl("{\"status\":\"error\"}");
		// An error status is not success and leaves count and pages at 0, but only unparseable
		// text such as "<html>" is marked failed.
		assertFalse(no.isSuccess() || no.getCount() != 0 || no.getPages() != 0 || no.isFailed());
		assertTrue(new PagedResponseImpl("<html>").isFailed());
	}
}
