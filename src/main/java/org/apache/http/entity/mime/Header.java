/*
 * Keeps the header fields of a multipart request as an ordered multimap with case-insensitive
 * names. Two structures hold the same MinimalField objects: fields keeps insertion order for
 * iteration and toString, and fieldMap groups them under the lower-cased name for lookups. Every
 * mutator updates both, so they always agree. Getters hand out new lists or an unmodifiable
 * iterator, so callers cannot change one structure without the other.
 */
package org.apache.http.entity.mime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 这个类是生成多表单http请求时需要的请求头信息。
 *
 */
public class Header implements Iterable {

	private final List fields;
	private final Map fieldMap;

	public Header() {
		this.fields = new LinkedList();
		this.fieldMap = new HashMap();
	}

	/**
	 * 得到所有元素的信息
	 * @return 元素信息集合
	 */
	public List getFields() {
		return new ArrayList(this.fields);
	}

	/**
	 * 根据元素名称得到元素
	 * 注：如果相同的名称有多个元素，只返回第一个
	 * @param name 元素名称
	 * @return 元素
	 */
	public MinimalField getField(final String name) {
		if (name == null) {
			return null;
		}
		String s = name.toLowerCase(Locale.US);
		List list = (List) this.fieldMap.get(s);
		if (list != null && !list.isEmpty()) {
			return (MinimalField) list.get(0);
		} else {
			return null;
		}
	}

	/**
	 * 添加一个元素
	 * @param header 要添加的元素
	 */
	public void addField(final MinimalField header) {
		if (header == null) {
			return;
		}
		String s = header.getName().toLowerCase(Locale.US);
		List<MinimalField> list = (List<MinimalField>) this.fieldMap.get(s);
		if (list == null) {
			list = new LinkedList<MinimalField>();
			this.fieldMap.put(s, list);
		}
		list.add(header);
		this.fields.add(header);
	}

	/**
	 * 根据名称得到元素集合
	 * @param name 元素名称
	 * @return 元素集合
	 */
	public List getFields(final String name) {
		if (name == null) {
			return null;
		}
		String s = name.toLowerCase(Locale.US);
		List list = (List) this.fieldMap.get(s);
		if (list != null && !list.isEmpty()) {
			return new ArrayList(list);
		} else {
			// A name that was never added, or whose list is empty, gives an empty list. Only a
			// null name gives null.
			return Collections.emptyList();
		}
	}

	/**
	 * 添加一个元素。
	 * 注：先把与参数同名的已存在的元素删除，然后添加一个元素
	 * @param header 需要添加的元素
	 */
	public void setField(MinimalField header) {
		if (header == null) {
			return;
		}
		String s = header.getName().toLowerCase(Locale.US);
		List<MinimalField> list = (List<MinimalField>) this.fieldMap.get(s);
		// For an existing name, the map list is cut down to the new field. In the ordered list,
		// every field with that name is removed and the new one goes where the first of them
		// stood. Example: with [A, b, a2], setting a gives [new, b].
		if (list != null && !list.isEmpty()) {
			list.clear();
			list.add(header);
			Iterator iterator = this.fields.iterator();
			int j = -1;
			// index counts positions before any removal. Nothing before the first match is
			// removed, so j is still the right slot after the later matches are gone.
			for (int index = 0; iterator.hasNext(); index++) {
				MinimalField h = (MinimalField) iterator.next();
				if (h.getName().equalsIgnoreCase(header.getName())) {
					iterator.remove();
					if (j == -1) {
						j = index;
					}
				}
			}
			this.fields.add(j, header);
		} else {
			addField(header);
		}
	}

	/**
	 * 根据名称移除元素
	 * @param name 需要移除的元素的名称
	 * @return 和参数同名的元素的个数
	 */
	public int removeFields(final String name) {
		if (name == null) {
			return 0;
		}
		String s = name.toLowerCase(Locale.US);
		// The name's map entry is dropped first, and its list then tells which fields to take out
		// of the ordered list and how many there were.
		List list = (List) this.fieldMap.remove(s);
		if (list != null && !list.isEmpty()) {
			this.fields.removeAll(list);
			return list.size();
		} else {
			return 0;
		}
	}

	public Iterator iterator() {
		return Collections.unmodifiableList(this.fields).iterator();
	}

	public String toString() {
		return this.fields.toString();
	}
}
