/*
 * Builds a tree of named items up to four levels deep. Each Add call walks down from this node
 * and, at each level, reuses the child with the matching Name or appends a new one. A new child's
 * Id is its position in its parent's list, as a decimal string, so Ids are unique only among
 * siblings. For example, Add("A","B","C") then Add("A","D","E") gives one child A with Id "0",
 * whose children are B ("0") and D ("1").
 */
package com.gardanex.cms.tools.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 历代官职级联
 */
public class CItem {

	public String Id;
	public String Name;
	public List<CItem> ListItem = new ArrayList<>();

	/**
	 * Same as the three-name form plus a fourth level under noteName; repeating the same four
	 * names adds nothing.
	 */
	public void Add(String byName, String endName, String noteName, String officeName) {
		CItem itemByName = GetChild(byName);
		if (null == itemByName) {
			itemByName = new CItem();
			itemByName.Id = ListItem.size()+"";
			itemByName.Name = byName;
			ListItem.add(itemByName);
		}

		CItem itemEndName = itemByName.GetChild(endName);
		if (null == itemEndName) {
			itemEndName = new CItem();
			itemEndName.Id = itemByName.ListItem.size()+"";
			itemEndName.Name = endName;
			itemByName.ListItem.add(itemEndName);
		}

		CItem itemNoteName = itemEndName.GetChild(noteName);
		if (null == itemNoteName) {
			itemNoteName = new CItem();
			itemNoteName.Id = itemEndName.ListItem.size()+"";
			itemNoteName.Name = noteName;
			itemEndName.ListItem.add(itemNoteName);
		}

		CItem itemOfficeName = itemNoteName.GetChild(officeName);
		if (null == itemOfficeName) {
			itemOfficeName = new CItem();
			itemOfficeName.Id = itemNoteName.ListItem.size()+"";
			itemOfficeName.Name = officeName;
			itemNoteName.ListItem.add(itemOfficeName);
		}

	}

	public void Add(String byName, String endName, String noteName) {
		CItem itemByName = GetChild(byName);
		if (null == itemByName) {
			itemByName = new CItem();
			itemByName.Id = ListItem.size()+"";
			itemByName.Name = byName;
			ListItem.add(itemByName);
		}

		CItem itemEndName = itemByName.GetChild(endName);
		if (null == itemEndName) {
			itemEndName = new CItem();
			itemEndName.Id = itemByName.ListItem.size()+"";
			itemEndName.Name = endName;
			itemByName.ListItem.add(itemEndName);
		}

		CItem itemNoteName = itemEndName.GetChild(noteName);
		if (null == itemNoteName) {
			itemNoteName = new CItem();
			itemNoteName.Id = itemEndName.ListItem.size()+"";
			itemNoteName.Name = noteName;
			itemEndName.ListItem.add(itemNoteName);
		}

	}

	/**
	 * Linear search that compares the argument with each child's Name, not its Id; returns null
	 * when no child matches.
	 */
	private CItem GetChild(String Id) {

		for (CItem citem : ListItem) {

			if (citem.Name.equals(Id)) {
				return citem;
			}
		}

		return null;
	}
}
