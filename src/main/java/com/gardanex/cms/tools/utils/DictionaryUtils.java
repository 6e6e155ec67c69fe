/*
 * Looks up Chinese characters in a dictionary XML file named dict.xml on the classpath. It can
 * return every character under one radical, or the full entry for one character. Both lookups
 * build a new DOM parser, parse the whole file and walk the root's element children, copying their
 * text children into CharInfo objects. Nothing is kept between calls, so each call reads and
 * parses the file again. getWordByBushou passes a list to dicAnalysisList to fill, then groups the
 * result by the stroke count outside the radical; dicAnalysisword also reads the nested pinyin,
 * ancient-reading and meaning elements and stops at the first entry whose text matches.
 */
package com.gardanex.cms.tools.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 功能：国学词典、工具类
 *
 */
public class DictionaryUtils {

	/**
	 * 按部首检索汉字
	 *
	 * @param bushou 部首
	 * @return 按部外笔画分组的汉字
	 */
	public Map<Integer, List<CharInfo>> getWordByBushou(String bushou) {
		// dicAnalysisList fills this list in place and the variable is never reassigned, so the
		// null check below always passes. A failed read leaves the list empty or partly filled.
		List<CharInfo> charLise = new ArrayList<CharInfo>();
		this.dicAnalysisList(bushou, charLise);
    	// LinkedHashMap keeps the stroke-count keys in the order they first appear in the file,
    	// not sorted by count. For example, counts 3, 1, 3 yield key 3 then key 1, with two
    	// characters under 3.
    	Map<Integer, List<CharInfo>> map = new LinkedHashMap<Integer, List<CharInfo>>();
    	if (null != charLise) {
    		for (CharInfo charInfo : charLise) {
    			int bihua = charInfo.getBuwaiBihua();
    			List<CharInfo> list1 = map.get(bihua);
    			// A missing group starts a new list that already holds this character, so lists in
    			// the map are never empty.
    			if (null == list1 || list1.size() <= 0) {
    				list1 = new ArrayList<CharInfo>();
    				list1.add(charInfo);
    				map.put(bihua, list1);
    			} else {
    				// Each list holds only characters whose count equals its key, so this scan
    				// matches on the first element and the character is appended. The put stores
    				// the same list object again.
    				boolean isbreak = false;
    				for (int i = 0; i < list1.size(); i++) {
    					if (isbreak)
    						break;
    					CharInfo c = list1.get(i);
    					if (c.getBuwaiBihua() == bihua) {
    						isbreak = true;
    					}
    				}
    				if (isbreak) {
    					list1.add(charInfo);
    					map.put(bihua, list1);
    				}
    			}
    		}
    	}
		// A radical with no matching entries gives an empty map, not null.
		return map;
	}

	/**
	 * 获取指定部首的汉字解析信息
	 *
	 * @param bushou 部首
	 * @param charLise 词列表
	 */
	private void dicAnalysisList(String bushou, List<CharInfo> charLise) {

        DocumentBuilder db = null;

        try {
            db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        } catch (ParserConfigurationException e1) {
            e1.printStackTrace();
        }
        try {
        	// ClassPathResource looks for dict.xml at the classpath root. If the file is absent,
        	// getInputStream throws IOException, which the empty handler below ignores, so the
        	// caller gets an empty list.
        	Resource resource = new ClassPathResource("dict.xml");
			InputStream inputStream = resource.getInputStream();
            Document document = db.parse(inputStream);
            Element root = document.getDocumentElement();
            NodeList childList = root.getChildNodes();
            // Every element child of the root is treated as one character entry whatever its name,
            // and the instanceof check skips the whitespace text nodes between entries.
            for (int i = 0; i < childList.getLength(); i++) {
                Node n = childList.item(i);

                if (n instanceof Element) {
                    //一个Char元素
                    CharInfo charInfo = new CharInfo();
                    // Child elements are matched by name and unknown names are ignored. If a name
                    // repeats, the later value overwrites the earlier one.
                    NodeList child1List = n.getChildNodes();
                    for(int j = 0; j < child1List.getLength(); j++) {
                        Node n1 = child1List.item(j);
                        if (n1 instanceof Element) {
                            //Char的子元素
                            if ("CharText".equals(n1.getNodeName())) {
                                charInfo.setCharText(n1.getTextContent().trim());
                            }
                            if ("SimplifiedChar".equals(n1.getNodeName())) {
                                charInfo.setSimplifiedChar(n1.getTextContent().trim());
                            }
                            if ("CharDescription".equals(n1.getNodeName())) {
                                charInfo.setCharDescription(n1.getTextContent().trim());
                            }
                            if ("Bushou".equals(n1.getNodeName())) {
                                // Only the first char of the trimmed radical text is kept, so the
                                // match below works only for a one-char bushou argument. Text that
                                // is empty after trimming throws StringIndexOutOfBoundsException,
                                // which neither catch clause handles.
                                charInfo.setBushou(n1.getTextContent().trim().substring(0, 1));
                            }
                            if ("BuwaiBihua".equals(n1.getNodeName())) {
                                // Integer.parseInt throws NumberFormatException for non-numeric
                                // text. Neither catch clause handles it, so it ends the whole
                                // lookup and reaches the caller.
                                charInfo.setBuwaiBihua(Integer.parseInt(n1.getTextContent().trim()));
                            }
                        }
                    }   //end for
                    // An entry without a Bushou element keeps a null radical, so equals on the
                    // argument never matches it.
                    if (bushou.equals(charInfo.getBushou())) {
                    	charLise.add(charInfo);
                    }
                }   //end if (n instanceof Element)
            }
        } catch (SAXException e) {
        } catch (IOException e) {
        }
	}

	/**
	 * 获取单个字的详细解析信息
	 * @param word 要查找的字
	 * @return 找到的字信息，未找到时为null
	 */
	public CharInfo dicAnalysisword(String word) {
		// result stays null unless an entry's trimmed CharText equals word exactly, so null means
		// either not found or a failed read or parse.
		CharInfo result = null;
		DocumentBuilder db = null;
        try {
            db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        } catch (ParserConfigurationException e1) {
            e1.printStackTrace();
        }
        try {
			Resource resource = new ClassPathResource("dict.xml");
			InputStream inputStream = resource.getInputStream();
            Document document = db.parse(inputStream);
            Element root = document.getDocumentElement();
            NodeList childList = root.getChildNodes();
             // Entries are scanned in document order and the loop breaks on the first match, so a
             // character listed twice returns only its first entry.
             for(int i = 0; i < childList.getLength(); i++) {
                Node n = childList.item(i);

                if (n instanceof Element) {
                    //一个Char元素
                    CharInfo charInfo = new CharInfo();
                    List<PinyinInfo> pinyinList = new ArrayList<PinyinInfo>();
                    NodeList child1List = n.getChildNodes();
                    for(int j = 0; j < child1List.getLength(); j++) {
                        Node n1 = child1List.item(j);
                        if (n1 instanceof Element) {
                            //Char的子元素
                            if ("CharText".equals(n1.getNodeName())) {
                            	charInfo.setCharText(n1.getTextContent().trim());
                            	// On a mismatch the entry's remaining children are skipped.
                            	// Children that came before CharText were already copied into this
                            	// CharInfo, which the check after the loop then discards.
                            	if (!word.equals(charInfo.getCharText())) {
							      //不是要找的词/字
							      break;
							    }
                            }
                            if ("SimplifiedChar".equals(n1.getNodeName())) {
                                charInfo.setSimplifiedChar(n1.getTextContent().trim());
                            }
                            if ("CharDescription".equals(n1.getNodeName())) {
                                charInfo.setCharDescription(n1.getTextContent().trim());
                            }
                            if ("Bushou".equals(n1.getNodeName())) {
                                charInfo.setBushou(n1.getTextContent().trim().substring(0, 1));
                            }
                            if ("BuwaiBihua".equals(n1.getNodeName())) {
                                charInfo.setBuwaiBihua(Integer.parseInt(n1.getTextContent().trim()));
                            }
                            // Each element child of PinyinList is one reading, whose Pinyin child
                            // gives its spelling and whose GuyinList child holds its ancient
                            // readings. The name of the reading element itself is not checked.
                            if ("PinyinList".equals(n1.getNodeName())) {
                                NodeList child2List = n1.getChildNodes();
                                for(int k = 0; k < child2List.getLength(); k++) {
                                    Node n2 = child2List.item(k);
                                    if (n2 instanceof Element) {
                                        //找到Pinyin元素
                                        PinyinInfo pinyinInfo = new PinyinInfo();
                                        List<GuyinInfo> guyinList = new ArrayList<GuyinInfo>();
                                        NodeList child3List = n2.getChildNodes();
                                        for(int ii = 0; ii < child3List.getLength(); ii++) {
                                            Node n3 = child3List.item(ii);
                                            if (n3 instanceof Element) {
                                                if ("Pinyin".equals(n3.getNodeName())) {
                                                    pinyinInfo.setPinyin(n3.getTextContent().trim());
                                                }
                                                if ("GuyinList".equals(n3.getNodeName())) {
                                                    NodeList child4List = n3.getChildNodes();
                                                    for(int jj = 0; jj < child4List.getLength(); jj++) {
                                                        Node n4 = child4List.item(jj);
                                                        // Each element inside GuyinList becomes one
                                                        // GuyinInfo, filled from its AncientPinyin text and
                                                        // its MeaningList.
                                                        if (n4 instanceof Element) {
                                                            GuyinInfo guyinInfo = new GuyinInfo();
                                                            List<String> meaningList = new ArrayList<String>();
                                                            NodeList child5List = n4.getChildNodes();
                                                            for(int kk = 0; kk < child5List.getLength(); kk++) {
                                                                Node n5 = child5List.item(kk);
                                                                if (n5 instanceof Element) {
                                                                    if ("AncientPinyin".equals(n5.getNodeName())) {
                                                                        guyinInfo.setAncientPinyin(n5.getTextContent().trim());
                                                                    }
                                                                    if ("MeaningList".equals(n5.getNodeName())) {
                                                                        NodeList child6List = n5.getChildNodes();
                                                                        for(int iii = 0; iii < child6List.getLength(); iii++) {
                                                                            Node n6 = child6List.item(iii);
                                                                            // Meanings sit two levels below MeaningList: each
                                                                            // element child is a wrapper, and its WordMeaning
                                                                            // children are collected in document order.
                                                                            if (n6 instanceof Element) {
                                                                                NodeList child7List = n6.getChildNodes();
                                                                                for(int kkk = 0; kkk < child7List.getLength(); kkk++) {
                                                                                    Node n7 = child7List.item(kkk);
                                                                                    if (n7 instanceof Element) {
                                                                                        if ("WordMeaning".equals(n7.getNodeName())) {
                                                                                        	meaningList.add(n7.getTextContent().trim());
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        // setMeaningList is called only when a MeaningList
                                                                        // element exists, so an ancient reading without one
                                                                        // never receives a list.
                                                                        guyinInfo.setMeaningList(meaningList);
                                                                    }
                                                                }
                                                            }
                                                            // The GuyinInfo is added even when none of its
                                                            // children were recognised.
                                                            guyinList.add(guyinInfo);
                                                        }
                                                    }
                                                    pinyinInfo.setGuyinList(guyinList);
                                                }
                                            }
                                        }
                                        pinyinList.add(pinyinInfo);
                                    }
                                }
                            }
                            // This runs after every processed child element, not only PinyinList,
                            // so the entry always gets the same pinyinList object, which is empty
                            // if no PinyinList element was seen.
                            charInfo.setPinyinList(pinyinList);
                        }
                    }   //end for
                    // The match is checked again after the loop because an entry with no CharText
                    // element never reaches the break above, yet must not be returned.
                    if (word.equals(charInfo.getCharText())) {
                    	result = charInfo;
                    	break;
                    }
                }   //end if (n instanceof Element)
            }
        } catch (SAXException e) {
            // Read and parse errors print a stack trace and fall through to the return, with
            // result still null.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

		return result;
	}

}
