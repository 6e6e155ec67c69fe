/*
 * Serves the tools pages and their AJAX lookups: dictionary and radical views and official and
 * person searches, all handed to ToolsService, plus era-name lists and calendar conversions built
 * from the static EraNames and EraTable lines. The constructor runs LoadTxt once, which walks
 * EraTable.Lines and fills, per calendar section, an id-to-text table, a key-to-id table and a
 * CItem directory. Request handlers read those tables through the shared cursors m_item, m_dic1
 * and m_dic2, which SetItem or the zrcyType switch repoint; the handlers that move them are
 * synchronized on the controller. Date conversion builds a DataConverter over the classpath folder
 * "calendar" and formats each DateInfo it returns as Chinese, Western and Hijri text.
 */
package com.gardanex.cms.tools.controller;

import com.gardanex.cms.tools.service.ToolsService;
import com.gardanex.cms.tools.utils.CItem;
import com.gardanex.cms.tools.utils.CharInfo;
import com.gardanex.cms.tools.utils.EraNames;
import com.gardanex.cms.tools.utils.EraTable;
import com.gardanex.cms.tools.utils.DataConverter;
import com.gardanex.cms.tools.utils.DateInfo;
import com.gardanex.cms.tools.utils.DictionaryUtils;
import com.gardanex.cms.tools.utils.HuiliDate;
import com.gardanex.cms.tools.utils.NumberUtils;
import com.gardanex.cms.tools.utils.PinyinInfo;
import com.gardanex.cms.tools.utils.YangliDate;
import com.gardanex.cms.tools.utils.YinliDate;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class ToolsAct extends BaseController{
    /**
     * Every view name is built on this prefix, e.g. index returns "cms/tools/tools_index".
     */
    private  String prefix = "cms/tools";
    
    /**
     * All calendar tables and directories are filled once, when the controller is constructed,
     * from EraTable.Lines.
     */
    public ToolsAct() {
    	LoadTxt();
    }
    
	@GetMapping("/tools/index")
    public String index(HttpServletRequest request, HttpServletResponse response, ModelMap model) {
		// A missing or blank index becomes "0", so the view always receives a value.
		String index = request.getParameter("index");
		if(StringUtils.isBlank(index)) {
			index = "0";
		}
		
		List<Map<String,Object>> typelist = service.getTypes();
		
		model.put("list", typelist);
		model.put("index", index);
    	return prefix + "/tools_index";
    }

	@GetMapping("/tools/dicionaryList")
    public String dicionaryList(HttpServletRequest request, HttpServletResponse response, ModelMap model) {
		// bid must parse as a long; a missing or non-numeric value makes Long.parseLong throw
		// before anything else reaches the model.
		String bushouId = request.getParameter("bid");
		String bushou = request.getParameter("bushou");
		model.put("bushou", bushou);
		
	    Map<String,Object> radicalmess= service.getRadicalmessById(Long.parseLong(bushouId));
	    Map<Integer, List<CharInfo>> map=null;
	    if(radicalmess!=null) {
	    	// The stroke text has "笔画" removed and the rest goes to NumberUtils.numberCN2Arab,
	    	// whose result is published as bsbh.
	    	String strokenum= radicalmess.get("strokenum").toString();
    		strokenum=strokenum.replaceAll("笔画","");
    		int bsbh= NumberUtils.numberCN2Arab(strokenum);
    		model.put("bsbh", bsbh);
    		DictionaryUtils dicrionary = new DictionaryUtils();
    	    map  = dicrionary.getWordByBushou(bushou);
    	    // zishu totals the characters over all stroke-count groups, e.g. groups holding 3 and
    	    // 5 characters give 8; a null group list adds nothing.
    	    int zishu=0;
    	    if(map!=null) {
    	    	Iterator<Integer> iterator = map.keySet().iterator();
      	      	while(iterator.hasNext()) {
      	      		Integer bihua = iterator.next();
      	      		List<CharInfo> list = map.get(bihua);
      	      		if(list!=null) {
      	      			zishu+=list.size();
      	      		}
      	      	}
    	    }
    	    model.put("zishu", zishu);
	    }
	    // dataList is set even when no radical record was found, in which case it is null and
	    // neither bsbh nor zishu is in the model.
	    model.put("dataList", map);    //字有关信息	
		return prefix + "/tools_3_list";
    }
	
	@GetMapping("/tools/dicionaryResult")
    public String dicionaryResult(HttpServletRequest request, HttpServletResponse response, ModelMap model) {
		String zi = request.getParameter("zi");
		model.put("zi", zi);
		// A blank zi leaves only zi itself in the model, so the result view must cope with
		// charInfo, pinyin and list being absent.
		if (com.gardanex.common.utils.StringUtils.isNotBlank(zi)) {
    	    DictionaryUtils dicrionary = new DictionaryUtils();
    	    CharInfo charInfo = dicrionary.dicAnalysisword(zi);
    	    model.put("charInfo", charInfo);
    	    List<PinyinInfo> list = charInfo.getPinyinList();
    	    // Each reading is prefixed with a space, so readings "a" and "b" give " a b".
    	    String pinyin = "";
    	    for(PinyinInfo p : list) {
    	    	pinyin = pinyin+" "+p.getPinyin();
    	    }
    	    model.put("pinyin", pinyin);
    	    model.put("list", list);
    	}
		return prefix + "/tools_3_result";
    }
	
	@GetMapping("/tools/officialList")
    public String officialList(HttpServletRequest request, HttpServletResponse response, ModelMap model) {
		String type = request.getParameter("type");
		List<Map<String, Object>> listStroke = null;
		// type "1" filters officials by first, type "2" by officia; any other type leaves the list
		// null.
		if("1".equals(type)) {
			String first = request.getParameter("first");
			listStroke = service.getOfficialsByCondition(null,first,null);
		}else if("2".equals(type)) {
			String officia = request.getParameter("officia");
			listStroke = service.getOfficialsByCondition(null,null,officia);
		}
		model.put("list", listStroke);
		return prefix + "/tools_4_list";
    }
	
	@PostMapping(value = "/tools/getOfficial")
    @ResponseBody
    private AjaxResult getOfficial(HttpServletRequest request,
	        HttpServletResponse response){
		List<Map<String,Object>> officials = service.getStroke();
		return AjaxResult.success().put("dataList", officials);
	}	
	
	@PostMapping(value = "/tools/getOfficiallist")
    @ResponseBody
    private AjaxResult getOfficiallist(HttpServletRequest request,
	        HttpServletResponse response){
		String w = request.getParameter("stroke");
		List<Map<String,Object>> officials = service.getFirstWord(w);
		return AjaxResult.success().put("dataList", officials);
	}	
	
	//取得国号
	@PostMapping(value = "/tools/getGuoHao")
    @ResponseBody
    private AjaxResult getGuoHao(HttpServletRequest request, HttpServletResponse response){
		List<String> countryList = new ArrayList<String>();  // 国号集合
        List<String> diliList = new ArrayList<String>();     // 地理集合
        List<String> nianhaoList = new ArrayList<String>();  // 年号集合
		// All three lists are filled from EraNames.Lines, but only the distinct first-column
		// values are returned.
		getselectList(countryList, diliList, nianhaoList);
		return AjaxResult.success().put("dataList", countryList);
	}	
	//取得地理
	@PostMapping(value = "/tools/getDiHao")
    @ResponseBody
    private AjaxResult getDiHao(HttpServletRequest request, HttpServletResponse response, Map<String, Object> model){
		String guohao = request.getParameter("country");
		List<String> diliList = new ArrayList<String>();     // 地理集合
		try {
    		// Collects, in first-seen order, the distinct second column of rows whose first column
    		// equals country; a missing country makes equals throw inside the try, so an empty
    		// list comes back.
    		for (String line : EraNames.Lines){
            	String[] strs = line.split("\t", -1);
            	if (guohao.equals(strs[0])){
            		if (!diliList.contains(strs[1])){
            			diliList.add(strs[1]);
            		}
            	}
            }
            		
    	}catch(Exception e){
    		e.printStackTrace();
    	}
		return AjaxResult.success().put("dataList", diliList);
	}	
	
	//取得年号
	@PostMapping(value = "/tools/getNianHao")
    @ResponseBody
    private AjaxResult getNianHao(HttpServletRequest request, HttpServletResponse response){
		String guohao = request.getParameter("country");
		String dili = request.getParameter("dili");
		List<String> nianhaoList = new ArrayList<String>();  // 年号集合
		try {
            for (String line : EraNames.Lines) {
            	String[] strs = line.split("\t", -1);
            	// A row counts only when both its first and second columns match; duplicates of
            	// the third column are dropped.
            	if (guohao.equals(strs[0]) && dili.equals(strs[1])){
            		if (!nianhaoList.contains(strs[2])){
            			nianhaoList.add(strs[2]);
            		}
            	}
            }
    	} catch(Exception e){
    		e.printStackTrace();
    	}
		return AjaxResult.success().put("dataList", nianhaoList);
	}	
	//取得年范围
	@PostMapping(value = "/tools/getNianFanwei")
    @ResponseBody
    private AjaxResult getNianFanwei(HttpServletRequest request, HttpServletResponse response){
		String guohao = request.getParameter("country");
		String dili = request.getParameter("dili");
		String nianhao = request.getParameter("nianhao");
		String result = "";
		try {
			// The calendar folder is resolved on the classpath; if it is absent, or anything below
			// throws, the exception is caught and result stays "".
			String path = this.getClass().getClassLoader().getResource("calendar").getPath();
			DataConverter dc = new DataConverter(path);
			String add=guohao + dili + nianhao;
			// The index is that of the EraNames line whose tab-joined text equals country + dili +
			// nianhao, or -1 when none does.
			short idx = GetDynastyLineIdx(guohao + dili + nianhao);
			dc.GetNianhaoMaxYear(idx);
			result = String.valueOf(dc.GetNianhaoMaxYear(GetDynastyLineIdx(guohao + dili + nianhao)));
    	}catch(Exception e){
    		e.printStackTrace();
    	}
		return AjaxResult.success().put("dataList", result);
	}	
	
	//取得第1级列表
	@PostMapping(value = "/tools/getAllListItem1")
    @ResponseBody
    private synchronized AjaxResult getAllListItem1(HttpServletRequest request, HttpServletResponse response){
		String zrcyType = request.getParameter("zrcyType");
		// SetItem repoints the shared m_item, so the method is synchronized to keep that choice in
		// place while the directory is read.
		SetItem(zrcyType);
		List<String> listItem1 = new ArrayList<String>();
		// Level one is the name of every direct child of the chosen directory.
		for (CItem item1 : m_item.ListItem)
        {
			listItem1.add(item1.Name);
        }
		return AjaxResult.success().put("dataList", listItem1);
	}	
	
	//取得第2级列表
		@PostMapping(value = "/tools/getAllListItem2")
	    @ResponseBody
	    private synchronized AjaxResult getAllListItem2(HttpServletRequest request, HttpServletResponse response){
			String zrcyType = request.getParameter("zrcyType");
			String guohao = request.getParameter("guohao");
			SetItem(zrcyType);
			List<String> listItem2 = new ArrayList<String>();
			for (CItem item1 : m_item.ListItem)
	        {
	            // A null or empty guohao matches every top-level entry; e.g. guohao "" returns the
	            // second-level names under all of them.
	            if(null == guohao || "".equals(guohao) || guohao.equals(item1.Name)) {
	            	for (CItem item2 : item1.ListItem)
	                {
	                	listItem2.add(item2.Name);
	                }
	            }
	        }
			return AjaxResult.success().put("dataList", listItem2);
		}	
		
		//取得第3级列表
		@PostMapping(value = "/tools/getAllListItem3")
	    @ResponseBody
	    private synchronized AjaxResult getAllListItem3(HttpServletRequest request, HttpServletResponse response){
			String zrcyType = request.getParameter("zrcyType");
			String guohao = request.getParameter("guohao");
			String dihao = request.getParameter("dihao");
			SetItem(zrcyType);
			List<String> listItem3 = new ArrayList<String>();
			for (CItem item1 : m_item.ListItem)
	        {
	            if(null == guohao || "".equals(guohao) || guohao.equals(item1.Name)) {
	            	for (CItem item2 : item1.ListItem)
	                {
	            		// Each filter applies only at its own level, so dihao "X" with an empty
	            		// guohao keeps second-level entries named X under every top-level entry.
	            		if(null == dihao || "".equals(dihao) || dihao.equals(item2.Name)) {
	            			for (CItem item3 : item2.ListItem)
	                		{
	                			listItem3.add(item3.Name);
	                		}
	            		}
	                }
	            }
	        }
			return AjaxResult.success().put("dataList", listItem3);
		}	
		
		//取得第4级列表
		@PostMapping(value = "/tools/getAllListItem4")
	    @ResponseBody
	    private synchronized AjaxResult getAllListItem4(HttpServletRequest request, HttpServletResponse response){
			String zrcyType = request.getParameter("zrcyType");
			String guohao = request.getParameter("guohao");
			String dihao = request.getParameter("dihao");
			String nianhao = request.getParameter("nianhao");
			SetItem(zrcyType);
			List<String> listItem4 = new ArrayList<String>();
			for (CItem item1 : m_item.ListItem)
	        {
	            if(null == guohao || "".equals(guohao) || guohao.equals(item1.Name)) {
	            	for (CItem item2 : item1.ListItem)
	                {
	            		if(null == dihao || "".equals(dihao) || dihao.equals(item2.Name)) {
	            			for (CItem item3 : item2.ListItem)
	                		{
	                			// Level four lists the children of every third-level entry that
	                			// passes all three filters.
	                			if(null == nianhao || "".equals(nianhao) || nianhao.equals(item3.Name)) {
	                				for (CItem item4 : item3.ListItem)
	                    			{
	                					listItem4.add(item4.Name);
	                    			}
	                			}
	                		}
	            		}
	                }
	            }
	        }
			return AjaxResult.success().put("dataList", listItem4);
		}	
		
		// 通过通用的条件查询(中日越朝)
	    @PostMapping(value = "/tools/searchZRCYResult")
	    @ResponseBody
	    public synchronized AjaxResult searchZRCYResult(HttpServletRequest request, HttpServletResponse response) {
	    	String zrcyType = request.getParameter("zrcyType");
	    	String country = request.getParameter("country");
	    	String dili = request.getParameter("dili");
	    	String nianhao = request.getParameter("nianhao");
	    	String year = request.getParameter("year");
	    	// zrcyType picks which calendar's key table resolves the key. The values 0 to 3 follow
	    	// EraCalendarType, not CalendarType.
	    	String key = country+dili+nianhao+year;
	    	if (zrcyType.equals(String.valueOf(EraCalendarType.中历.value())))
            {
                m_dic1 = DicZ1;
                m_dic2 = DicZ2;
            }
            else if (zrcyType.equals(String.valueOf(EraCalendarType.朝历.value())))
            {
                m_dic1 = DicC1;
                m_dic2 = DicC2;
            }
            else if (zrcyType.equals(String.valueOf(EraCalendarType.日历.value())))
            {
                m_dic1 = DicR1;
                m_dic2 = DicR2;
            }
            else if (zrcyType.equals(String.valueOf(EraCalendarType.越历.value())))
            {
                m_dic1 = DicY1;
                m_dic2 = DicY2;
            }
	    	
	    	String z = "", c = "", r = "", y= "";
	    	String id;
	    	// m_dic2 maps the key to an id, the first column of an EraTable line, and that id is
	    	// then looked up in all four first tables, so entries sharing an id in other calendars
	    	// come back together; an unknown key returns four empty strings.
	    	if(m_dic2.get(key) == null){
	    		z = "";
	    		c = "";
	    		r = "";
	    		y = "";
	    	}else{
	    		id = m_dic2.get(key);
	    		z = DicZ1.get(id);
	    		c = DicC1.get(id);
	    		r = DicR1.get(id);
	    		y = DicY1.get(id);
	    	}
	    	AjaxResult json = AjaxResult.success();
	    	json.put("zl",z );
	    	json.put("rl",r);
	    	json.put("cl",c);
	    	json.put("yl",y);
	    	return json;
	    }

	    // 通过日历转换功能的条件查询(中历、西历、回历)
	    @PostMapping(value = "/tools/zxsearchResult")
	    @ResponseBody
	    private AjaxResult zxsearchResult(HttpServletRequest request, HttpServletResponse response){
	    	String type = request.getParameter("rltype");
	    	String country = request.getParameter("country");
	    	String dili = request.getParameter("dili");
	    	String nianhao = request.getParameter("nianhao");
	    	String year = request.getParameter("year");
	    	String month = request.getParameter("month");
	    	String day = request.getParameter("day");
	    	String leap = request.getParameter("leap");
	    	// The converter is rebuilt from the classpath calendar folder on each request.
	    	String path = this.getClass().getClassLoader().getResource("calendar").getPath();
        	DataConverter dc = new DataConverter(path);
        	List<DateInfo> listDI = null;
    	    // rltype follows CalendarType: 0 is the Chinese lunar date, 1 is the Western date, 2 is
    	    // the Hijri date. For any other value listDI stays null and all three fields come back
    	    // empty.
    	    if (type.equals(String.valueOf(CalendarType.中历.value()))){
    	    	// On the lunar path year, month and day are parsed as bytes, so a year above 127
    	    	// throws; leap is true only for "true" in any case, and a missing leap is false.
    	    	YinliDate date = new YinliDate(GetDynastyLineIdx(country + dili + nianhao),Byte.parseByte(year),Boolean.parseBoolean(leap),Byte.parseByte(month),Byte.parseByte(day));
    	    	listDI = dc.getDateInfoByYinli(date);
    	    }else if (type.equals(String.valueOf(CalendarType.西历.value()))){
    	    	// Western and Hijri years are parsed as shorts, allowing years up to 32767.
    	    	YangliDate date = new YangliDate(Short.parseShort(year),Byte.parseByte(month),Byte.parseByte(day));
    	    	listDI = dc.getDateInfoByYangli(date);
    	    }else if (type.equals(String.valueOf(CalendarType.回历.value()))){
    	    	HuiliDate date = new HuiliDate(Short.parseShort(year),Byte.parseByte(month),Byte.parseByte(day));
    	    	listDI = dc.getDateInfoByHuili(date);
    	    }
    	    String z = "", x = "", h = "";
    	    // Several DateInfo results can map to one query, so each calendar's text collects the
    	    // distinct renderings.
    	    if(listDI != null && listDI.size() > 0){
    	    	for(DateInfo di : listDI){
    		    	String itemZ = GetDateZ(di);
    		    	String itemX = GetDateX(di);
    		    	String itemH = GetDateH(di);
    		    	
    		    	// A rendering is added only when it does not already occur in the text, joined
    		    	// by CRLF; the empty string always occurs, so empty renderings are never
    		    	// added. E.g. two results with the same Chinese date but different Western
    		    	// dates give one zl line and two xl lines.
    		    	if(!z.contains(itemZ)){
    		    		if(z != null && !"".equals(z)) {
    		    			z += "\r\n";
    		    		}
    		    		z += itemZ;
    		    	}
    		    	if(!x.contains(itemX)){
    		    		if(x !=null && !"".equals(x)) {
    		    			x += "\r\n";
    		    		}
    		    		x += itemX;
    		    	}
    		    	if(!h.contains(itemH)){
    		    		if(h !=null && !"".equals(h)) {
    		    			h += "\r\n";
    		    		}
    		    		h += itemH;
    		    	}
        	    }
    	    }
    	    AjaxResult json = AjaxResult.success();
	    	json.put("zl",z );
	    	json.put("xl",x);
	    	json.put("hl",h);
	    	return json;
	    }

	    //取得人物名列表
	    @PostMapping(value = "/tools/getPersonByName")
	    @ResponseBody
	    public AjaxResult getPersonByName(HttpServletRequest request, HttpServletResponse response) {
	    	String type = request.getParameter("persontype");//人物类型（历史人物、字画作者、特权阶层、名人）
	    	String period = request.getParameter("period");//人物时期(根据类型查询)
	    	String name = request.getParameter("name");//人物名称
	    	// Passes 2 as the last argument, where getPersonByPeriod passes 1 with a null name.
	    	List<Map<String,Object>>  list= service.getPersonsByCondition(name,type,period,2);
	    	return AjaxResult.success().put("dataList", list);
	    }
	    
	  //取得人物时期列表
	    @PostMapping(value = "/tools/getPeriodByType")
	    @ResponseBody
	    public AjaxResult getPeriodByType(HttpServletRequest request, HttpServletResponse response) {
	    	String type = request.getParameter("persontype");//人物类型（历史人物、字画作者、特权阶层、名人）
	    	List<Map<String,Object>>  list= service.getPersonsByType(type);
	    	return AjaxResult.success().put("dataList", list);
	    }
	    
	    //取得所有籍贯（历史人物检索功能）
	    @PostMapping(value = "/tools/getByName")
	    @ResponseBody
	    public AjaxResult getByName(HttpServletRequest request, HttpServletResponse response) {
	    	String  name = request.getParameter("name");
	    	List<Map<String,Object>>  list= service.getPlace(name);
	    	return AjaxResult.success().put("dataList", list);
	    }
	    
	    //取得人物记录内容（人物检索功能）
	    @PostMapping(value = "/tools/getPersonById")
	    @ResponseBody
	    public AjaxResult getPersonById(HttpServletRequest request, HttpServletResponse response) {
	    	String id = request.getParameter("id"); //人物id
	    	// id must parse as a long, otherwise Long.parseLong throws.
	    	Map<String, Object> bean = service.getPersonById(Long.parseLong(id));
	    	return AjaxResult.success().put("dataList", bean);
	    }
	    
	    //取得所有字画部首(字画部首拆分功能)
	    @PostMapping(value = "/tools/pregetbushou")
	    @ResponseBody
	    public AjaxResult pregetbushou(HttpServletRequest request, HttpServletResponse response) {
	    	List<Map<String,Object>> list = service.getallRadicalmess();
	    	return AjaxResult.success().put("dataList", list);
	    }
	    
	    //取得人物时期时间范围
	    @PostMapping(value = "/tools/getPersonByPeriod")
	    @ResponseBody
	    public AjaxResult getPersonByPeriod(HttpServletRequest request, HttpServletResponse response) {
	    	String type = request.getParameter("persontype");//人物类型（历史人物、字画作者、特权阶层、名人）
	    	String period = request.getParameter("period");//人物时期(根据类型查询)
	    	List<Map<String,Object>>  list= service.getPersonsByCondition(null,type,period,1);
	    	return AjaxResult.success().put("dataList", list);
	    }
	    
	    /**
	     * m_dic1 and m_dic2 point at one calendar's pair of tables; ProcessEngine writes through
	     * them and searchZRCYResult reads m_dic2.
	     */
	    private Dictionary<String,String> m_dic1 = null;  //id=>item  主数据
	    private Dictionary<String,String> m_dic2 = null;  //key=>id  次数据

	    /**
	     * Directory currently being filled by ProcessEngine or read by the getAllListItem
	     * handlers, chosen by the section marker or SetItem.
	     */
	    private CItem m_item = null;
	    public CItem ItemZ = new CItem();  //中历目录
	    public CItem ItemC = new CItem();  //朝历目录
	    public CItem ItemR = new CItem();  //日历目录
	    public CItem ItemY = new CItem();   //越历目录
	    /**
	     * In each calendar pair, table 1 maps the first column of an EraTable line to its display
	     * text and table 2 maps the joined key columns to that first column.
	     */
	    public Dictionary<String,String> DicZ1 = new Hashtable<String,String>();
        public Dictionary<String,String> DicZ2 = new Hashtable<String,String>();
        public Dictionary<String,String> DicC1 = new Hashtable<String,String>();
        public Dictionary<String,String> DicC2 = new Hashtable<String,String>();
        public Dictionary<String,String> DicR1 = new Hashtable<String,String>();
        public Dictionary<String,String> DicR2 = new Hashtable<String,String>();
        public Dictionary<String,String> DicY1 = new Hashtable<String,String>();
        public Dictionary<String,String> DicY2 = new Hashtable<String,String>();
        /**
         * The service is injected after construction, so neither the constructor nor LoadTxt can
         * use it.
         */
        @Autowired
        private ToolsService service;
	    
	    //设置Item
	    private void SetItem(String type){
	    	// A type matching none of the four values leaves m_item as the previous call set it.
	    	if (type.equals(String.valueOf(EraCalendarType.中历.value()))){
                m_item = ItemZ;
            }
            else if (type.equals(String.valueOf(EraCalendarType.朝历.value()))){
                m_item = ItemC;
            }
            else if (type.equals(String.valueOf(EraCalendarType.日历.value()))){
                m_item = ItemR;
            }
            else if (type.equals(String.valueOf(EraCalendarType.越历.value()))){
                m_item = ItemY;
            }
	    }
	    
	 // 通过王朝名称获取王朝索引
	    private short GetDynastyLineIdx(String item) {
	        // Linear scan comparing each line with its tabs removed, e.g. "A\tB\tC" matches item
	        // "ABC"; the first match wins, and an index above 32767 would make Short.parseShort
	        // throw.
	        for (int i = 0; i < EraNames.Lines.length; i++)
	        {
	        	String line = EraNames.Lines[i].replaceAll("\t", "");
	        	if(line.equals(item)){
	        		 return Short.parseShort(String.valueOf(i));
	        	}
	        }
	        return -1;
	    }
	    
	    /**
	     * Calendar choice for zxsearchResult's rltype parameter.
	     */
	    public enum CalendarType{
	    	中历(0),
	    	西历(1),
	    	回历(2);
	    	
	    	private int _value;
	    	private CalendarType(int value){
	    		_value = value;
	    	}
	    	public int value(){
	    		return _value;
	    	}
	    }
	    /**
	     * Calendar choice for the era tables; 日历 is 1 and 朝历 is 2 here.
	     */
	    public enum EraCalendarType{
	    	中历(0),
	    	日历(1),
	    	朝历(2),
	    	越历(3);
	    	
	    	private int _value;
	    	private EraCalendarType(int value){
	    		_value = value;
	    	}
	    	public int value(){
	    		return _value;
	    	}
	    }
	    /**
	     * Collects the distinct first, second and third columns of EraNames.Lines in first-seen
	     * order. The lists are filled in place.
	     */
	    private void getselectList(List<String> countryList, List<String> diliList,List<String> nianhaoList)
	    {
	    	// Each line must have at least three tab-separated fields, otherwise strs[2] throws.
	    	for (String line : EraNames.Lines)
            {
            	String[] strs = line.split("\t", -1);
            	if (!countryList.contains(strs[0]))
            	{
            		countryList.add(strs[0]);
            	}
            	if (!diliList.contains(strs[1]))
            	{
            		diliList.add(strs[1]);
            	}
            	if (!nianhaoList.contains(strs[2]))
            	{
            		nianhaoList.add(strs[2]);
            	}
            }
	    }
	    
	    // 根据DateInfo生成各历日期字符串
	    private String GetDateZ(DateInfo di)
        {
	    	String result = "";
            // 中历
            String dynasty = EraNames.Lines[di.YinliDate.NianhaoIndex].toString().replaceAll("\t", "");
            // Year 1 is printed as "元"; e.g. cyclic name X, year 1, leap month 3, day 5 gives
            // "(X)" + dynasty + "元年閏3月5日".
            String year = (di.YinliDate.Year == 1) ? "元" : String.valueOf(di.YinliDate.Year);
            String month = (di.YinliDate.Runyue ? "閏" : "") + String.valueOf(di.YinliDate.Month);
            String day = String.valueOf(di.YinliDate.Day);
            result = "(" + di.TianganDizhi + ")" + dynasty + year + "年" + month + "月" + day + "日";
            return result;
        }
        private String GetDateX(DateInfo di)
        {
        	String result = "";
            // 西历
            if (di.YangliDate.Year == 0 || di.YangliDate.Month == 0 || di.YangliDate.Day == 0) return result;

            String year = String.valueOf(di.YangliDate.Year);
            String month = String.valueOf(di.YangliDate.Month);
            String day = String.valueOf(di.YangliDate.Day);
            result = "公元" + year + "年" + month + "月" + day + "日";
            return result;
        }
        private String GetDateH(DateInfo di)
        {
        	String result = "";
            // 回历
            if (di.HuiliDate.Year == 0 || di.HuiliDate.Month == 0 || di.HuiliDate.Day == 0) return result;

            String year = String.valueOf(di.HuiliDate.Year);
            String month = String.valueOf(di.HuiliDate.Month);
            String day = String.valueOf(di.HuiliDate.Day);
            result = "回历" + year + "年" + month + "月" + day + "日";
            return result;
        }
	    
	    // 读入数据文件
	    
	    public void LoadTxt()
        {
            // Lines are processed in order because each section marker switches the tables used by
            // the lines after it.
            for (String line : EraTable.Lines){
                ProcessEngine(line);
            }
        }

	    private void ProcessEngine(String line)
        {
            // A line that starts with one of the four ★ section markers only switches the target
            // tables and directory; it adds no entry. Every following data line goes into that
            // section until the next marker, so the marker must come before its data lines in
            // EraTable.Lines.
            if (0 == line.indexOf(("★中历")))
            {
                m_dic1 = DicZ1;
                m_dic2 = DicZ2;
                // Name takes the enum constant's name, e.g. "中历".
                ItemZ.Name = String.valueOf(EraCalendarType.中历);
                m_item = ItemZ;
            }
            else if (0 == line.indexOf(("★朝历")))
            {
                m_dic1 = DicC1;
                m_dic2 = DicC2;
                ItemC.Name = String.valueOf(EraCalendarType.朝历);
                m_item = ItemC;
            }
            else if (0 == line.indexOf(("★日历")))
            {
                m_dic1 = DicR1;
                m_dic2 = DicR2;
                ItemR.Name = String.valueOf(EraCalendarType.日历);
                m_item = ItemR;
            }
            else if (0 == line.indexOf(("★越历")))
            {
                m_dic1 = DicY1;
                m_dic2 = DicY2;
                ItemY.Name = String.valueOf(EraCalendarType.越历);
                m_item = ItemY;
            }
            else
            {
                // The limit -1 keeps trailing empty fields, so the column count reflects the
                // line's layout even when the last columns are blank.
                String[] items = line.split("\t", -1);
                ProcessEngine(items);
            }
        }

        private void ProcessEngine(String[] items)
        {
            // Every data line needs at least six columns, otherwise reading items[5] throws.
            String item0 = items[0];
            String item1 = items[1];
            String item2 = items[2];
            String item3 = items[3];
            String item4 = items[4];
            String item5 = items[5];
            String note = "";
            // A seven-column line keeps its note in column 6, a ten-column line in column 9; any
            // other length has no note.
            if (items.length == 7) note = items[6];
            else if (items.length == 10) note = items[9];

            String key1 = item0;
            String key2 = "";
            String value = "";
            // E.g. columns A, B, C, D, E, 3 and note N give key2 "CDE3" mapped to "A" and the text
            // "ABCDE3年【N】" stored under "A"; an empty sixth column skips this range.
            if (item5 != null && !"".equals(item5))
            {
                key2 = item2 + item3 + item4 + item5;
                value = item0 + item1 + item2 + item3 + item4 + item5 + "年";
                if (note != null && !"".equals(note)) value += "【" + note + "】";
                m_dic1.put(key1, value);
                m_dic2.put(key2, key1);
                m_item.Add(item2, item3, item4, item5);
            }
            // Seven-column lines end here; any other line must have at least nine columns for the
            // reads below.
            if (items.length == 7) return;

            String item6 = items[6];
            String item7 = items[7];
            String item8 = items[8];
            if (item8 != null && !"".equals(item8))
            {
                // The second range reuses columns 0 to 2 and the note with columns 6 to 8, e.g. C,
                // F, G, 4 give key2 "CFG4" mapped to the same id.
                key2 = item2 + item6 + item7 + item8;
                value = item0 + item1 + item2 + item6 + item7 + item8 + "年";
                if (note != null && !"".equals(note)) value += "【" + note + "】";
                // When the first range already stored text under the id, the second is appended
                // after CRLF, so one id can show two lines.
                if (m_dic1.get(key1) != null) m_dic1.put(key1, m_dic1.get(key1) + "\r\n" + value);
                else                          m_dic1.put(key1, value);
                m_dic2.put(key2, key1);
                m_item.Add(item2, item6, item7, item8);
            }
        }
}
