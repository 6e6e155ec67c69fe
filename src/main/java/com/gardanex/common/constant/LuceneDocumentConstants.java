/*
 * Holds the shared, read-only lookup tables that tell the search code which fields each index
 * table has and in what role, together with a few helpers that read them. Three field maps
 * (numeric sort, sorted string and plain string) use composite keys made of a table name, the
 * split delimiter and a field name. A single containsKey or get on one of them answers whether one
 * field of one table plays that role. The search-field maps and the title-index map are keyed by
 * table name alone and hold either a split-joined field list or a single field name. All maps and
 * the synonym list are filled once during class initialisation and then wrapped unmodifiable, so
 * nothing here changes at run time and the helpers can be called in any order.
 */
package com.gardanex.common.constant;

import com.gardanex.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static and the class declares no constructor, so it is used only through its
 * fields and static methods. The String fields set from literals are compile-time constants, so
 * Java copies their values into any other class that reads them when that class is compiled.
 * Changing split or a tag value therefore means recompiling those classes as well, or they keep
 * the old text.
 */
public class LuceneDocumentConstants {
	
	/**
	 * 字符间隔
	 */
	public static final String split = "~~~";
	
	public static final String comma = ",";

	/**
	 * 高亮后缀
	 */
	public static final String highlight = "_highlight";
	/**
	 * keyword后缀
	 */
	public static final String keyword = "_keyword";
	/**
	 * 词库名称后缀
	 */
	public static final String dictName = "_dictName";
	/**
	 * 高亮标签
	 */
	public static final String highlighterPreTag = "<font color='red'>";
	/**
	 * Second opening tag, with a different colour from highlighterPreTag. Both open a font
	 * element, so either one is closed by the same highlighterPostTag; a term wrapped as
	 * highlighterPreTag_gt + term + highlighterPostTag yields a balanced element.
	 */
	public static final String highlighterPreTag_gt = "<font color='#E36A39'>";
	/**
	 * The only closing tag defined here. Pairing an opening tag with any other closing string
	 * leaves the font element open in the produced text.
	 */
	public static final String highlighterPostTag = "</font>";
	
	/**
	 *  索引字段数字类型 （排序字段）
	 */
	public static final Map<String,String> numericDocValuesFieldMap = Collections.unmodifiableMap(new HashMap<String,String>() {
        // The map is an anonymous HashMap subclass filled by its instance initializer block, the
        // double-brace form. HashMap is Serializable, so the subclass declares its own
        // serialVersionUID. Because it is created in a static field initializer, the subclass
        // captures no enclosing instance. Collections.unmodifiableMap wraps it, so put, remove or
        // clear on numericDocValuesFieldMap throw UnsupportedOperationException, and adding a
        // numeric sort field means adding a line to this block.
        private static final long serialVersionUID = 1L;
        {
            // Every key is the table name, then split, then the field name, and the value is the
            // bare field name. Here the key is zsk_personal_temp~~~clickNum and the value is
            // clickNum. A lookup must build the key the same way, with the three tildes and no
            // spaces, or it simply misses. Each of the five zsk_ tables in this block registers
            // the same four fields: clickNum, orderNum, isHot and knowledgeTotal.
            put("zsk_personal_temp"+split+"clickNum","clickNum");
            put("zsk_personal_temp"+split+"orderNum","orderNum");
            // isHot is numeric here, yet zsk_personal_temp~~~isHot is also a key of
            // sortedDocValuesMap and stringFieldMap, and the same holds for knowledgeTotal.
            // Membership in one of the three field maps does not exclude a field from the others,
            // so one field can be listed in all three.
            put("zsk_personal_temp"+split+"isHot","isHot");
            put("zsk_personal_temp"+split+"knowledgeTotal","knowledgeTotal");
            put("zsk_org_temp"+split+"clickNum","clickNum");
            put("zsk_org_temp"+split+"orderNum","orderNum");
            put("zsk_org_temp"+split+"isHot","isHot");
            put("zsk_org_temp"+split+"knowledgeTotal","knowledgeTotal");
            put("zsk_event_temp"+split+"clickNum","clickNum");
            put("zsk_event_temp"+split+"orderNum","orderNum");
            put("zsk_event_temp"+split+"isHot","isHot");
            put("zsk_event_temp"+split+"knowledgeTotal","knowledgeTotal");
            put("zsk_product_temp"+split+"clickNum","clickNum");
            put("zsk_product_temp"+split+"orderNum","orderNum");
            put("zsk_product_temp"+split+"isHot","isHot");
            put("zsk_product_temp"+split+"knowledgeTotal","knowledgeTotal");
            put("zsk_geographical_temp"+split+"clickNum","clickNum");
            put("zsk_geographical_temp"+split+"orderNum","orderNum");
            put("zsk_geographical_temp"+split+"isHot","isHot");
            put("zsk_geographical_temp"+split+"knowledgeTotal","knowledgeTotal");
            // In the tsk_, bzk_ and gjk_ families the properties table registers clickNum,
            // orderNum and isHot, while its temp table registers only clickNum and orderNum.
            // tbk_chart_temp has no properties counterpart in this map and registers three fields.
            put("tsk_book_properties"+split+"clickNum","clickNum");
			put("tsk_book_properties"+split+"orderNum","orderNum");
			put("tsk_book_properties"+split+"isHot","isHot");
            put("tsk_book_temp"+split+"clickNum","clickNum");
			put("tsk_book_temp"+split+"orderNum","orderNum");
			put("bzk_newspaper_properties"+split+"clickNum","clickNum");
			put("bzk_newspaper_properties"+split+"orderNum","orderNum");
			put("bzk_newspaper_properties"+split+"isHot","isHot");
            put("bzk_newspaper_temp"+split+"clickNum","clickNum");
			put("bzk_newspaper_temp"+split+"orderNum","orderNum");
			put("gjk_literature_properties"+split+"clickNum","clickNum");
			put("gjk_literature_properties"+split+"orderNum","orderNum");
			put("gjk_literature_properties"+split+"isHot","isHot");
            put("gjk_literature_temp"+split+"clickNum","clickNum");
			put("gjk_literature_temp"+split+"orderNum","orderNum");
			put("tbk_chart_temp"+split+"clickNum","clickNum");
			put("tbk_chart_temp"+split+"orderNum","orderNum");
			put("tbk_chart_temp"+split+"isHot","isHot");

            // The two content tables register only orderNum, so orderNum is the only field of
            // either content table that this map treats as numeric.
            put("bzk_newspaper_content"+split+"orderNum","orderNum");
			put("tsk_book_content"+split+"orderNum","orderNum");
        }
    });
	
	/**
	 *  索引字段string类型（排序字段）
	 */
	public static final Map<String,String> sortedDocValuesMap = Collections.unmodifiableMap(new HashMap<String,String>() {
        // Built in the same double-brace, unmodifiable way as numericDocValuesFieldMap. Its
        // composite keys cover every table of the numeric map and, in addition, zsk_object_temp,
        // zsk_work_temp, zsk_relation, qkk_periodical_temp, cms_literature and
        // cms_literature_content. isTop is listed here for many tables, but it never appears in
        // numericDocValuesFieldMap.
        private static final long serialVersionUID = 1L;
        {
        	   // As in any HashMap, a key put twice keeps only the last value. Adding an entry
        	   // that already exists is harmless when its value matches, and it silently replaces
        	   // the earlier value when it does not. The grouping by table is only for reading,
        	   // because the key prefix alone decides which table an entry belongs to.
        	   put("tsk_book_content"+split+"bookSourceId","bookSourceId");
        	   put("tsk_book_content"+split+"identifier","identifier");
        	   put("tsk_book_content"+split+"content","content");
	           put("tsk_book_content"+split+"rid","rid");
	           put("tsk_book_content"+split+"secondaryClassificationCode","secondaryClassificationCode");
	           put("tsk_book_content"+split+"type","type");
	           put("tsk_book_content"+split+"languageType","languageType");
	           put("tsk_book_content"+split+"constructionUnits","constructionUnits");
	           put("tsk_book_content"+split+"bookType","bookType");
	           // author, publishPlace and classificationCode are keyed for tsk_book_content only
	           // in this map. stringFieldMap lists other fields for this table, such as volume,
	           // pageNumber and contentTxt, that have no key here.
	           put("tsk_book_content"+split+"author","author");
	           put("tsk_book_content"+split+"publishPlace","publishPlace");
	           put("tsk_book_content"+split+"classificationCode","classificationCode");
       

            // bzk_newspaper_content lists six fields here. stringFieldMap lists the same six plus
            // fileName, and numericDocValuesFieldMap adds orderNum for this table.
            put("bzk_newspaper_content"+split+"newspaperSourceId","newspaperSourceId");
			put("bzk_newspaper_content"+split+"identifier","identifier");
			put("bzk_newspaper_content"+split+"issuedDate","issuedDate");
			put("bzk_newspaper_content"+split+"type","type");
			put("bzk_newspaper_content"+split+"newspaperSpacenum","newspaperSpacenum");
			put("bzk_newspaper_content"+split+"content","content");
			
			
			// The zsk_personal_temp block opens with its name fields. personalNameIndex is the
			// field that getBoostFieldsTitleIndexMap returns for this table, and period is one of
			// the two group fields that getGroupFieldByTableNames returns for it.
			put("zsk_personal_temp"+split+"personalName","personalName");
            put("zsk_personal_temp"+split+"variantPersonalName","variantPersonalName");
            put("zsk_personal_temp"+split+"personalNameIndex","personalNameIndex");
            put("zsk_personal_temp"+split+"period","period");
            
            put("zsk_personal_temp"+split+"sourceId","sourceId");
            put("zsk_personal_temp"+split+"sourceName","sourceName");
            put("zsk_personal_temp"+split+"identifier","identifier");
            put("zsk_personal_temp"+split+"knowledgeTotal","knowledgeTotal");
            put("zsk_personal_temp"+split+"isHot","isHot");
            put("zsk_personal_temp"+split+"isTop","isTop");
            put("zsk_personal_temp"+split+"rid","rid");
            put("zsk_personal_temp"+split+"constructionUnits","constructionUnits");
            
            put("zsk_org_temp"+split+"sourceId","sourceId");
            put("zsk_org_temp"+split+"sourceName","sourceName");
            put("zsk_org_temp"+split+"identifier","identifier");
            put("zsk_org_temp"+split+"type","type");
            put("zsk_org_temp"+split+"startTime","startTime");
            put("zsk_org_temp"+split+"address","address");
            put("zsk_org_temp"+split+"chiOrganizationName","chiOrganizationName");
            put("zsk_org_temp"+split+"chiOrganizationNameIndex","chiOrganizationNameIndex");
            put("zsk_org_temp"+split+"description","description");
            put("zsk_org_temp"+split+"knowledgeTotal","knowledgeTotal");
            put("zsk_org_temp"+split+"isHot","isHot");
            put("zsk_org_temp"+split+"isTop","isTop");
            put("zsk_org_temp"+split+"rid","rid");
            put("zsk_org_temp"+split+"constructionUnits","constructionUnits");
            
            put("zsk_event_temp"+split+"sourceId","sourceId");
            put("zsk_event_temp"+split+"sourceName","sourceName");
            put("zsk_event_temp"+split+"identifier","identifier");
            put("zsk_event_temp"+split+"chiEventNameIndex","chiEventNameIndex");
            put("zsk_event_temp"+split+"type","type");
            put("zsk_event_temp"+split+"startTime","startTime");
            put("zsk_event_temp"+split+"place","place");
            put("zsk_event_temp"+split+"chiEventName","chiEventName");
            put("zsk_event_temp"+split+"abbreviatedEventName","abbreviatedEventName");
            put("zsk_event_temp"+split+"knowledgeTotal","knowledgeTotal");
            put("zsk_event_temp"+split+"isHot","isHot");
            put("zsk_event_temp"+split+"isTop","isTop");
            put("zsk_event_temp"+split+"rid","rid");
            put("zsk_event_temp"+split+"constructionUnits","constructionUnits");
            
            put("zsk_product_temp"+split+"sourceId","sourceId");
            put("zsk_product_temp"+split+"sourceName","sourceName");
            put("zsk_product_temp"+split+"identifier","identifier");
            put("zsk_product_temp"+split+"type","type");
            put("zsk_product_temp"+split+"originPlace","originPlace");
            put("zsk_product_temp"+split+"originPlaceIndex","originPlaceIndex");
            put("zsk_product_temp"+split+"originPlaceIdentifier","originPlaceIdentifier");
            put("zsk_product_temp"+split+"administrativeLevel","administrativeLevel");
            put("zsk_product_temp"+split+"productNameIndex","productNameIndex");
            put("zsk_product_temp"+split+"productName","productName");
            put("zsk_product_temp"+split+"knowledgeTotal","knowledgeTotal");
            put("zsk_product_temp"+split+"isHot","isHot");
            put("zsk_product_temp"+split+"isTop","isTop");
            put("zsk_product_temp"+split+"rid","rid");
            put("zsk_product_temp"+split+"constructionUnits","constructionUnits");
            
            put("zsk_geographical_temp"+split+"sourceId","sourceId");
            put("zsk_geographical_temp"+split+"sourceName","sourceName");
            put("zsk_geographical_temp"+split+"identifier","identifier");
            put("zsk_geographical_temp"+split+"geographicalName","geographicalName");
            put("zsk_geographical_temp"+split+"geographicalNameIndex","geographicalNameIndex");
            put("zsk_geographical_temp"+split+"startTime","startTime");
            put("zsk_geographical_temp"+split+"variantGeographicalName","variantGeographicalName");
            put("zsk_geographical_temp"+split+"abbreviatedGeographicalName","abbreviatedGeographicalName");
            put("zsk_geographical_temp"+split+"administrativeLevel","administrativeLevel");
            put("zsk_geographical_temp"+split+"knowledgeTotal","knowledgeTotal");
            put("zsk_geographical_temp"+split+"isHot","isHot");
            put("zsk_geographical_temp"+split+"isTop","isTop");
            put("zsk_geographical_temp"+split+"rid","rid");
            put("zsk_geographical_temp"+split+"constructionUnits","constructionUnits");

			put("zsk_object_temp"+split+"sourceId","sourceId");
			put("zsk_object_temp"+split+"sourceType","sourceType");
			put("zsk_object_temp"+split+"sourceName","sourceName");
			put("zsk_object_temp"+split+"identifier","identifier");
			put("zsk_object_temp"+split+"objectName","objectName");
			put("zsk_object_temp"+split+"objectNameIndex","objectNameIndex");
			put("zsk_object_temp"+split+"primaryClassification","primaryClassification");
			put("zsk_object_temp"+split+"subject","subject");
			put("zsk_object_temp"+split+"keyword","keyword");
			put("zsk_object_temp"+split+"otherVariantTitle","otherVariantTitle");
			put("zsk_object_temp"+split+"isHot","isHot");
			put("zsk_object_temp"+split+"isTop","isTop");
			put("zsk_object_temp"+split+"rid","rid");
			put("zsk_object_temp"+split+"constructionUnits","constructionUnits");

			put("zsk_work_temp"+split+"sourceId","sourceId");
			put("zsk_work_temp"+split+"sourceType","sourceType");
			put("zsk_work_temp"+split+"sourceName","sourceName");
			put("zsk_work_temp"+split+"identifier","identifier");
			put("zsk_work_temp"+split+"workTitle","workTitle");
			put("zsk_work_temp"+split+"workTitleIndex","workTitleIndex");
			put("zsk_work_temp"+split+"primaryClassification","primaryClassification");
			put("zsk_work_temp"+split+"subject","subject");
			put("zsk_work_temp"+split+"keyword","keyword");
			put("zsk_work_temp"+split+"contributorName","contributorName");
			put("zsk_work_temp"+split+"otherVariantTitle","otherVariantTitle");
			put("zsk_work_temp"+split+"isHot","isHot");
			put("zsk_work_temp"+split+"isTop","isTop");
			put("zsk_work_temp"+split+"rid","rid");
			put("zsk_work_temp"+split+"constructionUnits","constructionUnits");
			
            // zsk_relation has exactly the same twelve entries in stringFieldMap and none in
            // numericDocValuesFieldMap, so its rid, source, target and relation-type fields are
            // registered only as string fields.
            put("zsk_relation"+split+"rid","rid");
            put("zsk_relation"+split+"sourceId","sourceId");
            put("zsk_relation"+split+"sourceType","sourceType");
            put("zsk_relation"+split+"sourceName","sourceName");
            put("zsk_relation"+split+"targetType","targetType");
            put("zsk_relation"+split+"targetSourceName","targetSourceName");
            put("zsk_relation"+split+"relationTypeCode","relationTypeCode");
            put("zsk_relation"+split+"relationTypeName","relationTypeName");
            put("zsk_relation"+split+"refSourceId","refSourceId");
            put("zsk_relation"+split+"refTargetSourceId","refTargetSourceId");
            put("zsk_relation"+split+"targetSourceId","targetSourceId");
            put("zsk_relation"+split+"relationTypeId","relationTypeId");

			// Here tsk_book_temp lists author and publishDate, which stringFieldMap does not key
			// for this table, while stringFieldMap lists contentTxt instead. Both maps include
			// titleIndex, the field that getBoostFieldsTitleIndexMap names for this table.
			put("tsk_book_temp"+split+"sourceId","sourceId");
			put("tsk_book_temp"+split+"identifier","identifier");
			put("tsk_book_temp"+split+"title","title");
			put("tsk_book_temp"+split+"author","author");
			put("tsk_book_temp"+split+"publishDate","publishDate");
			put("tsk_book_temp"+split+"classificationCode","classificationCode");
			put("tsk_book_temp"+split+"classificationName","classificationName");
			put("tsk_book_temp"+split+"type","type");
			put("tsk_book_temp"+split+"languageType","languageType");
			put("tsk_book_temp"+split+"rid","rid");
			put("tsk_book_temp"+split+"keyword","keyword");
	           put("tsk_book_temp"+split+"sourceName","sourceName");
	           put("tsk_book_temp"+split+"secondaryClassificationCode","secondaryClassificationCode");
	           put("tsk_book_temp"+split+"primaryClassificationCode","primaryClassificationCode");
	           put("tsk_book_temp"+split+"bookAbstract","bookAbstract");
	           put("tsk_book_temp"+split+"titleIndex","titleIndex");
	           put("tsk_book_temp"+split+"volume","volume");
	           put("tsk_book_temp"+split+"isHot","isHot");
	           put("tsk_book_temp"+split+"isTop","isTop");
	           put("tsk_book_temp"+split+"constructionUnits","constructionUnits");
	       

			// The properties table carries fields such as publisher, publishYear and editionType.
			// Of these, publishYear and editionType are keyed for tsk_book_properties only in this
			// map, while stringFieldMap adds topicWord, description and totalPages, which are
			// absent here.
			put("tsk_book_properties"+split+"sourceId","sourceId");
	           put("tsk_book_properties"+split+"title","title");
	           put("tsk_book_properties"+split+"author","author");
	           put("tsk_book_properties"+split+"publishDate","publishDate");
	           put("tsk_book_properties"+split+"classificationCode","classificationCode");
	           put("tsk_book_properties"+split+"publishPlace","publishPlace");
	           put("tsk_book_properties"+split+"dataSubmiCompany","dataSubmiCompany");
	           put("tsk_book_properties"+split+"publisher","publisher");
	           put("tsk_book_properties"+split+"bookType","bookType");
	           put("tsk_book_properties"+split+"titleIndex","titleIndex");
	           put("tsk_book_properties"+split+"languageType","languageType");
	           put("tsk_book_properties"+split+"editionType","editionType");
	           put("tsk_book_properties"+split+"publishYear","publishYear");
	           put("tsk_book_properties"+split+"primaryClassificationCode","primaryClassificationCode");
	           put("tsk_book_properties"+split+"secondaryClassificationCode","secondaryClassificationCode");
	           put("tsk_book_properties"+split+"isHot","isHot");
	           put("tsk_book_properties"+split+"isTop","isTop");
			put("tsk_book_properties"+split+"rid","rid");
			put("tsk_book_properties"+split+"constructionUnits","constructionUnits");
		

			put("bzk_newspaper_temp"+split+"sourceId","sourceId");
           put("bzk_newspaper_temp"+split+"identifier","identifier");
           put("bzk_newspaper_temp"+split+"title","title");
           put("bzk_newspaper_temp"+split+"classificationCode","classificationCode");
           put("bzk_newspaper_temp"+split+"languageType","languageType");
           put("bzk_newspaper_temp"+split+"titleIndex","titleIndex");
           put("bzk_newspaper_temp"+split+"secondaryClassificationCode","secondaryClassificationCode");
           put("bzk_newspaper_temp"+split+"primaryClassificationCode","primaryClassificationCode");
           put("bzk_newspaper_temp"+split+"type","type");
           put("bzk_newspaper_temp"+split+"isHot","isHot");
           put("bzk_newspaper_temp"+split+"isTop","isTop");
		put("bzk_newspaper_temp"+split+"rid","rid");
		put("bzk_newspaper_temp"+split+"constructionUnits","constructionUnits");

       

		put("bzk_newspaper_properties"+split+"sourceId","sourceId");
           put("bzk_newspaper_properties"+split+"title","title");
           put("bzk_newspaper_properties"+split+"issuedName","issuedName");
           put("bzk_newspaper_properties"+split+"classificationCode","classificationCode");
           put("bzk_newspaper_properties"+split+"type","type");
           put("bzk_newspaper_properties"+split+"languageType","languageType");
           put("bzk_newspaper_properties"+split+"titleIndex","titleIndex");
           put("bzk_newspaper_properties"+split+"primaryClassificationCode","primaryClassificationCode");
           put("bzk_newspaper_properties"+split+"secondaryClassificationCode","secondaryClassificationCode");
           put("bzk_newspaper_properties"+split+"isHot","isHot");
           put("bzk_newspaper_properties"+split+"isTop","isTop");
		put("bzk_newspaper_properties"+split+"rid","rid");
		put("bzk_newspaper_properties"+split+"constructionUnits","constructionUnits");

		
       
		// note is keyed only for tbk_chart_temp, both in this map and in stringFieldMap.
		put("tbk_chart_temp"+split+"sourceId","sourceId");
		put("tbk_chart_temp"+split+"sourceName","sourceName");
           put("tbk_chart_temp"+split+"identifier","identifier");
           put("tbk_chart_temp"+split+"title","title");
           put("tbk_chart_temp"+split+"titleIndex","titleIndex");
           put("tbk_chart_temp"+split+"classificationCode","classificationCode");
           put("tbk_chart_temp"+split+"type","type");
           put("tbk_chart_temp"+split+"note","note");
           put("tbk_chart_temp"+split+"languageType","languageType");
           put("tbk_chart_temp"+split+"secondaryClassificationCode","secondaryClassificationCode");
           put("tbk_chart_temp"+split+"primaryClassificationCode","primaryClassificationCode");
           put("tbk_chart_temp"+split+"isHot","isHot");
           put("tbk_chart_temp"+split+"isTop","isTop");
		put("tbk_chart_temp"+split+"rid","rid");
		put("tbk_chart_temp"+split+"constructionUnits","constructionUnits");
		
       

		put("gjk_literature_temp"+split+"sourceId","sourceId");  
		put("gjk_literature_temp"+split+"sourceName","sourceName");
           put("gjk_literature_temp"+split+"identifier","identifier");
           put("gjk_literature_temp"+split+"title","title");
           put("gjk_literature_temp"+split+"classificationCode","classificationCode");
           put("gjk_literature_temp"+split+"type","type");
           put("gjk_literature_temp"+split+"languageType","languageType");
           put("gjk_literature_temp"+split+"titleIndex","titleIndex");
           put("gjk_literature_temp"+split+"secondaryClassificationCode","secondaryClassificationCode");
           put("gjk_literature_temp"+split+"primaryClassificationCode","primaryClassificationCode");
           put("gjk_literature_temp"+split+"isHot","isHot");
           put("gjk_literature_temp"+split+"isTop","isTop");
		put("gjk_literature_temp"+split+"rid","rid");
		put("gjk_literature_temp"+split+"constructionUnits","constructionUnits");

		
		put("gjk_literature_properties"+split+"sourceId","sourceId");
           put("gjk_literature_properties"+split+"title","title");
           put("gjk_literature_properties"+split+"author","author");
           put("gjk_literature_properties"+split+"publishDate","publishDate");
           put("gjk_literature_properties"+split+"publishPlace","publishPlace");
           put("gjk_literature_properties"+split+"classificationCode","classificationCode");
           put("gjk_literature_properties"+split+"titleIndex","titleIndex");
           put("gjk_literature_properties"+split+"languageType","languageType");
           put("gjk_literature_properties"+split+"primaryClassificationCode","primaryClassificationCode");
           put("gjk_literature_properties"+split+"secondaryClassificationCode","secondaryClassificationCode");
           put("gjk_literature_properties"+split+"isHot","isHot");
           put("gjk_literature_properties"+split+"isTop","isTop");
		put("gjk_literature_properties"+split+"rid","rid");
		put("gjk_literature_properties"+split+"constructionUnits","constructionUnits");

       
        // qkk_periodical_temp uses the field names classification and language rather than the
        // classificationCode and languageType names used by the other title tables. Lookups must
        // use these exact spellings, because a key built with classificationCode finds nothing for
        // this table.
        put("qkk_periodical_temp"+split+"sourceId","sourceId");
        put("qkk_periodical_temp"+split+"sourceName","sourceName");
           put("qkk_periodical_temp"+split+"identifier","identifier");
           put("qkk_periodical_temp"+split+"title","title");
           put("qkk_periodical_temp"+split+"classification","classification");
           put("qkk_periodical_temp"+split+"type","type");
           put("qkk_periodical_temp"+split+"language","language");

		   // The cms_ tables and qkk_periodical_temp have no rid or constructionUnits keys in this
		   // map, unlike every zsk_, tsk_, bzk_, gjk_ and tbk_ temp and properties table above,
		   // each of which lists both.
		   put("cms_literature"+split+"title","title");
		   put("cms_literature"+split+"titleIndex","titleIndex");
		   put("cms_literature"+split+"type","type");
		   put("cms_literature"+split+"code","code");
		   put("cms_literature"+split+"ancestorName","ancestorName");
		   put("cms_literature"+split+"ancestorCode","ancestorCode");
		   put("cms_literature"+split+"collectOrgName","collectOrgName");
		   put("cms_literature"+split+"collectOrgCode","collectOrgCode");
		   put("cms_literature"+split+"seriesOne","seriesOne");
		   put("cms_literature"+split+"seriesTwo","seriesTwo");
		   put("cms_literature"+split+"seriesThree","seriesThree");
		   put("cms_literature"+split+"author","author");
		   put("cms_literature"+split+"keyword","keyword");
		   put("cms_literature"+split+"literatureAbstract","literatureAbstract");
		   put("cms_literature"+split+"classification","classification");
		   put("cms_literature"+split+"classificationName","classificationName");
		   put("cms_literature"+split+"editionType","editionType");
		   put("cms_literature"+split+"sourceName","sourceName");
		   put("cms_literature"+split+"sourceNameOrder","sourceNameOrder");

		   put("cms_literature_content"+split+"title","title");
		   put("cms_literature_content"+split+"titleIndex","titleIndex");
		   put("cms_literature_content"+split+"type","type");
		   put("cms_literature_content"+split+"oneLiabilityPerson","oneLiabilityPerson");
		   put("cms_literature_content"+split+"secondLiabilityPerson","secondLiabilityPerson");
		   put("cms_literature_content"+split+"volumeCode","volumeCode");
		   put("cms_literature_content"+split+"keyword","keyword");
		   put("cms_literature_content"+split+"recordType","recordType");
		   put("cms_literature_content"+split+"languageType","languageType");
		   put("cms_literature_content"+split+"content","content");
		   put("cms_literature_content"+split+"annexTitle","annexTitle");
		   put("cms_literature_content"+split+"sourceName","sourceName");
		   put("cms_literature_content"+split+"oneLevelCategory","oneLevelCategory");

		}
        }); 
	/**
	 *  索引字段string类型
	 */
	public static final Map<String,String> stringFieldMap = Collections.unmodifiableMap(new HashMap<String,String>() {
        // Third composite-key map, built and locked the same way as the two above. Its key set
        // overlaps heavily with that of sortedDocValuesMap, but neither contains the other.
        // tsk_book_category appears only here, and text fields such as contentTxt, biography and
        // abstracts are keyed only here, while tsk_book_content~~~author is keyed only in
        // sortedDocValuesMap.
        private static final long serialVersionUID = 1L;
        {
        	   put("tsk_book_content"+split+"bookSourceId","bookSourceId");
	           put("tsk_book_content"+split+"identifier","identifier");
	           put("tsk_book_content"+split+"content","content");
	           put("tsk_book_content"+split+"volume","volume");
	           put("tsk_book_content"+split+"pageNumber","pageNumber");
	           put("tsk_book_content"+split+"contentTxt","contentTxt");

	           put("tsk_book_content"+split+"constructionUnits","constructionUnits");
            put("tsk_book_content"+split+"secondaryClassificationCode","secondaryClassificationCode");
            put("tsk_book_content"+split+"type","type");
            put("tsk_book_content"+split+"rid","rid");
            put("tsk_book_content"+split+"languageType","languageType");
            put("tsk_book_content"+split+"bookType","bookType");
       

            put("bzk_newspaper_content"+split+"newspaperSourceId","newspaperSourceId");
			put("bzk_newspaper_content"+split+"identifier","identifier");
			put("bzk_newspaper_content"+split+"issuedDate","issuedDate");
			put("bzk_newspaper_content"+split+"type","type");
			put("bzk_newspaper_content"+split+"newspaperSpacenum","newspaperSpacenum");
			put("bzk_newspaper_content"+split+"fileName","fileName");
			put("bzk_newspaper_content"+split+"content","content");
			
			put("zsk_personal_temp"+split+"rid","rid");
            put("zsk_personal_temp"+split+"personalName","personalName");
            put("zsk_personal_temp"+split+"variantPersonalName","variantPersonalName");
            put("zsk_personal_temp"+split+"personalNameIndex","personalNameIndex");
            put("zsk_personal_temp"+split+"period","period");
            put("zsk_personal_temp"+split+"sourceId","sourceId");
            put("zsk_personal_temp"+split+"identifier","identifier");
            put("zsk_personal_temp"+split+"biography","biography");
            
            put("zsk_personal_temp"+split+"sourceName","sourceName");
            // sourceType and refSourceIdentifier are keyed for zsk_personal_temp here but not in
            // sortedDocValuesMap.
            put("zsk_personal_temp"+split+"sourceType","sourceType");
            put("zsk_personal_temp"+split+"knowledgeTotal","knowledgeTotal");
            put("zsk_personal_temp"+split+"refSourceIdentifier","refSourceIdentifier");       
            put("zsk_personal_temp"+split+"isHot","isHot");
            put("zsk_personal_temp"+split+"isTop","isTop");
            put("zsk_personal_temp"+split+"constructionUnits","constructionUnits");
            
            put("zsk_org_temp"+split+"rid","rid");
            put("zsk_org_temp"+split+"chiOrganizationName","chiOrganizationName");
            put("zsk_org_temp"+split+"type","type");
            put("zsk_org_temp"+split+"chiOrganizationNameIndex","chiOrganizationNameIndex");
            put("zsk_org_temp"+split+"description","description");
            put("zsk_org_temp"+split+"sourceId","sourceId");
            put("zsk_org_temp"+split+"identifier","identifier");
            
            put("zsk_org_temp"+split+"sourceName","sourceName");
            put("zsk_org_temp"+split+"sourceType","sourceType");
            put("zsk_org_temp"+split+"knowledgeTotal","knowledgeTotal");
            put("zsk_org_temp"+split+"refSourceIdentifier","refSourceIdentifier");
            put("zsk_org_temp"+split+"address","address");
            put("zsk_org_temp"+split+"isHot","isHot");
            put("zsk_org_temp"+split+"isTop","isTop");
            put("zsk_org_temp"+split+"constructionUnits","constructionUnits");
            
            put("zsk_event_temp"+split+"rid","rid");
            put("zsk_event_temp"+split+"chiEventName","chiEventName");
            put("zsk_event_temp"+split+"abbreviatedEventName","abbreviatedEventName");
            put("zsk_event_temp"+split+"type","type");
            put("zsk_event_temp"+split+"place","place");
            put("zsk_event_temp"+split+"sourceId","sourceId");
            put("zsk_event_temp"+split+"identifier","identifier");
            put("zsk_event_temp"+split+"chiEventNameIndex","chiEventNameIndex");
            put("zsk_event_temp"+split+"sourceName","sourceName");
            put("zsk_event_temp"+split+"description","description");
            
            put("zsk_event_temp"+split+"sourceType","sourceType");
            put("zsk_event_temp"+split+"knowledgeTotal","knowledgeTotal");
            put("zsk_event_temp"+split+"refSourceIdentifier","refSourceIdentifier");
            put("zsk_event_temp"+split+"isHot","isHot");
            put("zsk_event_temp"+split+"isTop","isTop");
            put("zsk_event_temp"+split+"constructionUnits","constructionUnits");
            
            // zsk_product_temp has no refSourceIdentifier key here. zsk_personal_temp,
            // zsk_org_temp, zsk_event_temp and zsk_geographical_temp each have one.
            put("zsk_product_temp"+split+"rid","rid");
            put("zsk_product_temp"+split+"productName","productName");
            put("zsk_product_temp"+split+"type","type");
            put("zsk_product_temp"+split+"administrativeLevel","administrativeLevel");
            
            put("zsk_product_temp"+split+"productNameIndex","productNameIndex");
            put("zsk_product_temp"+split+"originPlace","originPlace");
            put("zsk_product_temp"+split+"originPlaceIndex","originPlaceIndex");
            put("zsk_product_temp"+split+"originPlaceIdentifier","originPlaceIdentifier");
            put("zsk_product_temp"+split+"sourceId","sourceId");
            put("zsk_product_temp"+split+"identifier","identifier");
            put("zsk_product_temp"+split+"sourceName","sourceName");
            put("zsk_product_temp"+split+"description","description");
            
            put("zsk_product_temp"+split+"sourceType","sourceType");
            put("zsk_product_temp"+split+"knowledgeTotal","knowledgeTotal");
            put("zsk_product_temp"+split+"isHot","isHot");
            put("zsk_product_temp"+split+"isTop","isTop");
            put("zsk_product_temp"+split+"constructionUnits","constructionUnits");
            
            put("zsk_geographical_temp"+split+"rid","rid");
            put("zsk_geographical_temp"+split+"geographicalName","geographicalName");
            put("zsk_geographical_temp"+split+"variantGeographicalName","variantGeographicalName");
            put("zsk_geographical_temp"+split+"abbreviatedGeographicalName","abbreviatedGeographicalName");
            put("zsk_geographical_temp"+split+"administrativeLevel","administrativeLevel");
            put("zsk_geographical_temp"+split+"geographicalNameIndex","geographicalNameIndex");
            put("zsk_geographical_temp"+split+"sourceId","sourceId");
            put("zsk_geographical_temp"+split+"identifier","identifier");
            put("zsk_geographical_temp"+split+"sourceName","sourceName");
            put("zsk_geographical_temp"+split+"azimuth","azimuth");
            
            put("zsk_geographical_temp"+split+"sourceType","sourceType");
            put("zsk_geographical_temp"+split+"knowledgeTotal","knowledgeTotal");
            // isExistEvolution and azimuth are keyed for zsk_geographical_temp in this map only;
            // azimuth is also one of this table's fields in the search-field maps.
            put("zsk_geographical_temp"+split+"isExistEvolution","isExistEvolution");
            put("zsk_geographical_temp"+split+"refSourceIdentifier","refSourceIdentifier");
            put("zsk_geographical_temp"+split+"isHot","isHot");
            put("zsk_geographical_temp"+split+"isTop","isTop");
            put("zsk_geographical_temp"+split+"constructionUnits","constructionUnits");

			// zsk_object_temp and zsk_work_temp list classification and abstracts here, and
			// sortedDocValuesMap holds neither field for these two tables.
			put("zsk_object_temp"+split+"rid","rid");
			put("zsk_object_temp"+split+"sourceId","sourceId");
			put("zsk_object_temp"+split+"sourceType","sourceType");
			put("zsk_object_temp"+split+"sourceName","sourceName");
			put("zsk_object_temp"+split+"identifier","identifier");
			put("zsk_object_temp"+split+"objectName","objectName");
			put("zsk_object_temp"+split+"objectNameIndex","objectNameIndex");
			put("zsk_object_temp"+split+"classification","classification");
			put("zsk_object_temp"+split+"primaryClassification","primaryClassification");
			put("zsk_object_temp"+split+"subject","subject");
			put("zsk_object_temp"+split+"keyword","keyword");
			put("zsk_object_temp"+split+"abstracts","abstracts");
			put("zsk_object_temp"+split+"otherVariantTitle","otherVariantTitle");

			put("zsk_object_temp"+split+"isHot","isHot");
			put("zsk_object_temp"+split+"isTop","isTop");
			put("zsk_object_temp"+split+"constructionUnits","constructionUnits");

			put("zsk_work_temp"+split+"rid","rid");
			put("zsk_work_temp"+split+"sourceId","sourceId");
			put("zsk_work_temp"+split+"sourceType","sourceType");
			put("zsk_work_temp"+split+"sourceName","sourceName");
			put("zsk_work_temp"+split+"identifier","identifier");
			put("zsk_work_temp"+split+"workTitle","workTitle");
			put("zsk_work_temp"+split+"workTitleIndex","workTitleIndex");
			put("zsk_work_temp"+split+"classification","classification");
			put("zsk_work_temp"+split+"primaryClassification","primaryClassification");
			put("zsk_work_temp"+split+"subject","subject");
			put("zsk_work_temp"+split+"keyword","keyword");
			put("zsk_work_temp"+split+"abstracts","abstracts");
			put("zsk_work_temp"+split+"contributorName","contributorName");
			put("zsk_work_temp"+split+"otherVariantTitle","otherVariantTitle");
			
			put("zsk_work_temp"+split+"isHot","isHot");
			put("zsk_work_temp"+split+"isTop","isTop");
			put("zsk_work_temp"+split+"constructionUnits","constructionUnits");
				          
			put("zsk_relation"+split+"rid","rid");
	        put("zsk_relation"+split+"sourceId","sourceId");
            put("zsk_relation"+split+"sourceType","sourceType");
            put("zsk_relation"+split+"sourceName","sourceName");
	        put("zsk_relation"+split+"targetType","targetType");
	        put("zsk_relation"+split+"targetSourceName","targetSourceName");
	        put("zsk_relation"+split+"relationTypeCode","relationTypeCode");
	        put("zsk_relation"+split+"relationTypeName","relationTypeName");
	        put("zsk_relation"+split+"refSourceId","refSourceId");
	        put("zsk_relation"+split+"refTargetSourceId","refTargetSourceId");
	        put("zsk_relation"+split+"targetSourceId","targetSourceId");
	        put("zsk_relation"+split+"relationTypeId","relationTypeId");

			put("tsk_book_temp"+split+"sourceId","sourceId");
			put("tsk_book_temp"+split+"rid","rid");
			put("tsk_book_temp"+split+"identifier","identifier");
			put("tsk_book_temp"+split+"type","type");
			put("tsk_book_temp"+split+"keyword","keyword");
			put("tsk_book_temp"+split+"languageType","languageType");
			put("tsk_book_temp"+split+"sourceName","sourceName");
			put("tsk_book_temp"+split+"classificationCode","classificationCode");
			put("tsk_book_temp"+split+"primaryClassificationCode","primaryClassificationCode");
			put("tsk_book_temp"+split+"secondaryClassificationCode","secondaryClassificationCode");
			put("tsk_book_temp"+split+"classificationName","classificationName");
			put("tsk_book_temp"+split+"title","title");
			put("tsk_book_temp"+split+"bookAbstract","bookAbstract");
			put("tsk_book_temp"+split+"titleIndex","titleIndex");
			put("tsk_book_temp"+split+"volume","volume");
			put("tsk_book_temp"+split+"contentTxt","contentTxt");
			put("tsk_book_temp"+split+"isHot","isHot");
		   	put("tsk_book_temp"+split+"isTop","isTop");
			put("tsk_book_temp"+split+"constructionUnits","constructionUnits");
		
			put("tsk_book_properties"+split+"rid","rid");
            put("tsk_book_properties"+split+"title","title");
            put("tsk_book_properties"+split+"author","author");
            put("tsk_book_properties"+split+"publisher","publisher");
            put("tsk_book_properties"+split+"publishDate","publishDate");
            put("tsk_book_properties"+split+"classificationCode","classificationCode");
            put("tsk_book_properties"+split+"bookType","bookType");
            put("tsk_book_properties"+split+"titleIndex","titleIndex");
            put("tsk_book_properties"+split+"publishPlace","publishPlace");
            put("tsk_book_properties"+split+"languageType","languageType");
            put("tsk_book_properties"+split+"sourceId","sourceId");
            put("tsk_book_properties"+split+"dataSubmiCompany","dataSubmiCompany");
            put("tsk_book_properties"+split+"topicWord","topicWord");
            put("tsk_book_properties"+split+"description","description");
            put("tsk_book_properties"+split+"totalPages","totalPages");
            put("tsk_book_properties"+split+"primaryClassificationCode","primaryClassificationCode");
			put("tsk_book_properties"+split+"secondaryClassificationCode","secondaryClassificationCode");
			put("tsk_book_properties"+split+"isHot","isHot");
		   	put("tsk_book_properties"+split+"isTop","isTop");
			put("tsk_book_properties"+split+"constructionUnits","constructionUnits");

		
			// tsk_book_category appears only in this map. It has no key in the numeric or sorted
			// maps and no entry in any of the search-field maps or the title-index map, so the
			// helpers below never return anything for it.
			put("tsk_book_category"+split+"rid","rid");
            put("tsk_book_category"+split+"sourceType","sourceType");
            put("tsk_book_category"+split+"parentRid","parentRid");
            put("tsk_book_category"+split+"columnName","columnName");
            put("tsk_book_category"+split+"classificationCode","classificationCode");
            put("tsk_book_category"+split+"classificationName","classificationName");
            put("tsk_book_category"+split+"categoryType","categoryType");

       

		// The newspaper temp table splits its issue date into issuedDate, issuedYear, issuedMonth
		// and issuedDay here. sortedDocValuesMap keys none of the four for this table, while
		// issuedDate is also one of its fields in tableNameWithSearchFieldMap2.
		put("bzk_newspaper_temp"+split+"rid","rid");
           put("bzk_newspaper_temp"+split+"identifier","identifier");
           put("bzk_newspaper_temp"+split+"languageType","languageType");
           put("bzk_newspaper_temp"+split+"sourceId","sourceId");
           put("bzk_newspaper_temp"+split+"keyword","keyword");
           put("bzk_newspaper_temp"+split+"type","type");
           put("bzk_newspaper_temp"+split+"newspaperTitle","newspaperTitle");
           put("bzk_newspaper_temp"+split+"issuedDate","issuedDate");
           put("bzk_newspaper_temp"+split+"issuedYear","issuedYear");
		put("bzk_newspaper_temp"+split+"issuedMonth","issuedMonth");
		put("bzk_newspaper_temp"+split+"issuedDay","issuedDay");
		put("bzk_newspaper_temp"+split+"title","title");
		put("bzk_newspaper_temp"+split+"newspaperAbstract","newspaperAbstract");
		put("bzk_newspaper_temp"+split+"classificationCode","classificationCode");
		put("bzk_newspaper_temp"+split+"classificationName","classificationName");
		put("bzk_newspaper_temp"+split+"primaryClassificationCode","primaryClassificationCode");
		put("bzk_newspaper_temp"+split+"secondaryClassificationCode","secondaryClassificationCode");
		put("bzk_newspaper_temp"+split+"titleIndex","titleIndex");
		put("bzk_newspaper_temp"+split+"contentTxt","contentTxt");
		put("bzk_newspaper_temp"+split+"isHot","isHot");
		   put("bzk_newspaper_temp"+split+"isTop","isTop");
		   put("bzk_newspaper_temp"+split+"constructionUnits","constructionUnits");
		   
		
		   put("bzk_newspaper_properties"+split+"rid","rid");
	           put("bzk_newspaper_properties"+split+"sourceId","sourceId");
	           put("bzk_newspaper_properties"+split+"title","title");
	           put("bzk_newspaper_properties"+split+"keyword","keyword");
	           put("bzk_newspaper_properties"+split+"languageType","languageType");
	           put("bzk_newspaper_properties"+split+"classificationCode","classificationCode");
	           put("bzk_newspaper_properties"+split+"issuedName","issuedPlace");
	           put("bzk_newspaper_properties"+split+"issuedPlace","issuedPlace");
	           put("bzk_newspaper_properties"+split+"issuedDate","issuedDate");
	           put("bzk_newspaper_properties"+split+"issuedStartDate","issuedStartDate");
	           put("bzk_newspaper_properties"+split+"titleIndex","titleIndex");
	           put("bzk_newspaper_properties"+split+"description","description");
              put("bzk_newspaper_properties"+split+"primaryClassificationCode","primaryClassificationCode");
	           put("bzk_newspaper_properties"+split+"secondaryClassificationCode","secondaryClassificationCode");
	           put("bzk_newspaper_properties"+split+"isHot","isHot");
	           put("bzk_newspaper_properties"+split+"isTop","isTop");
	           put("bzk_newspaper_properties"+split+"constructionUnits","constructionUnits");
		
       
		put("tbk_chart_temp"+split+"rid","rid");
           put("tbk_chart_temp"+split+"sourceId","sourceId");
           put("tbk_chart_temp"+split+"identifier","identifier");
           put("tbk_chart_temp"+split+"title","title");
           put("tbk_chart_temp"+split+"classificationName","classificationName");
           put("tbk_chart_temp"+split+"type","type");
           put("tbk_chart_temp"+split+"keyword","keyword");
           put("tbk_chart_temp"+split+"languageType","languageType");
           put("tbk_chart_temp"+split+"note","note");
           put("tbk_chart_temp"+split+"sourceName","sourceName");
           put("tbk_chart_temp"+split+"classificationCode","classificationCode");
           put("tbk_chart_temp"+split+"titleIndex","titleIndex");
           put("tbk_chart_temp"+split+"contentTxt","contentTxt");
		put("tbk_chart_temp"+split+"primaryClassificationCode","primaryClassificationCode");
		put("tbk_chart_temp"+split+"secondaryClassificationCode","secondaryClassificationCode");
		put("tbk_chart_temp"+split+"isHot","isHot");
		   put("tbk_chart_temp"+split+"isTop","isTop");
		put("tbk_chart_temp"+split+"constructionUnits","constructionUnits");
		
       

		put("gjk_literature_temp"+split+"rid","rid");   
           put("gjk_literature_temp"+split+"sourceId","sourceId");  	
           put("gjk_literature_temp"+split+"identifier","identifier");
           put("gjk_literature_temp"+split+"title","title");
           put("gjk_literature_temp"+split+"keyword","keyword");
           put("gjk_literature_temp"+split+"classificationName","classificationName");
           put("gjk_literature_temp"+split+"type","type");
           put("gjk_literature_temp"+split+"literatureAbstract","literatureAbstract");
           put("gjk_literature_temp"+split+"sourceName","sourceName");
           put("gjk_literature_temp"+split+"otherVariantTitle","otherVariantTitle");
           put("gjk_literature_temp"+split+"parallelTitleProper","parallelTitleProper");
           put("gjk_literature_temp"+split+"languageType","languageType");
           put("gjk_literature_temp"+split+"classificationCode","classificationCode");
           put("gjk_literature_temp"+split+"primaryClassificationCode","primaryClassificationCode");
		put("gjk_literature_temp"+split+"secondaryClassificationCode","secondaryClassificationCode");
		put("gjk_literature_temp"+split+"titleIndex","titleIndex");
		put("gjk_literature_temp"+split+"contentTxt","contentTxt");
		   put("gjk_literature_temp"+split+"isHot","isHot");
		   put("gjk_literature_temp"+split+"isTop","isTop");
		put("gjk_literature_temp"+split+"constructionUnits","constructionUnits");

		
		put("gjk_literature_properties"+split+"rid","rid");   
           put("gjk_literature_properties"+split+"sourceId","sourceId");  	
           put("gjk_literature_properties"+split+"title","title");
           put("gjk_literature_properties"+split+"author","author");
           put("gjk_literature_properties"+split+"categoryType","categoryType");
           put("gjk_literature_properties"+split+"classificationCode","classificationCode");
           put("gjk_literature_properties"+split+"type","type");
           put("gjk_literature_properties"+split+"titleIndex","titleIndex");
           put("gjk_literature_properties"+split+"literatureType","literatureType");
           put("gjk_literature_properties"+split+"publishDate","publishDate");
           put("gjk_literature_properties"+split+"publishPlace","publishPlace");
           put("gjk_literature_properties"+split+"topicWord","topicWord");
           put("gjk_literature_properties"+split+"languageType","languageType");
           put("gjk_literature_properties"+split+"literatureAbstract","literatureAbstract");
           put("gjk_literature_properties"+split+"totalPages","totalPages");
           put("gjk_literature_properties"+split+"description","description");
		   put("gjk_literature_properties"+split+"primaryClassificationCode","primaryClassificationCode");
		put("gjk_literature_properties"+split+"secondaryClassificationCode","secondaryClassificationCode");
		put("gjk_literature_properties"+split+"isHot","isHot");
		   put("gjk_literature_properties"+split+"isTop","isTop");
		put("gjk_literature_properties"+split+"constructionUnits","constructionUnits");
       
        put("qkk_periodical_temp"+split+"rid","rid");
            put("qkk_periodical_temp"+split+"sourceId","sourceId");
            put("qkk_periodical_temp"+split+"identifier","identifier");
            put("qkk_periodical_temp"+split+"title","title");
            put("qkk_periodical_temp"+split+"sourceName","sourceName");
            put("qkk_periodical_temp"+split+"classification","classification");
            put("qkk_periodical_temp"+split+"classificationName","classificationName");
            put("qkk_periodical_temp"+split+"type","type");
            put("qkk_periodical_temp"+split+"periodicalAbstract","periodicalAbstract");
            put("qkk_periodical_temp"+split+"primaryClassification","primaryClassification");
            put("qkk_periodical_temp"+split+"secondaryClassification","secondaryClassification");
        

		// For cms_literature this map keys sixteen fields. author, keyword and literatureAbstract
		// are keyed for this table in sortedDocValuesMap but not here, even though they appear in
		// its lists in tableNameWithSearchFieldMap4 and tableNameWithSearchFieldMap3.
		put("cms_literature"+split+"title","title");
		put("cms_literature"+split+"titleIndex","titleIndex");
		   put("cms_literature"+split+"type","type");
		put("cms_literature"+split+"code","code");
		put("cms_literature"+split+"ancestorName","ancestorName");
		put("cms_literature"+split+"ancestorCode","ancestorCode");
		put("cms_literature"+split+"collectOrgName","collectOrgName");
		put("cms_literature"+split+"collectOrgCode","collectOrgCode");
		put("cms_literature"+split+"seriesOne","seriesOne");
		put("cms_literature"+split+"seriesTwo","seriesTwo");
		put("cms_literature"+split+"seriesThree","seriesThree");
		put("cms_literature"+split+"classification","classification");
		put("cms_literature"+split+"classificationName","classificationName");
		put("cms_literature"+split+"editionType","editionType");
		put("cms_literature"+split+"sourceName","sourceName");
		put("cms_literature"+split+"sourceNameOrder","sourceNameOrder");
		// literatureId, volumeId and sourceId are keyed for cms_literature_content only in this
		// map. sortedDocValuesMap lists none of them for that table.
		put("cms_literature_content"+split+"literatureId","literatureId");
		put("cms_literature_content"+split+"volumeId","volumeId");
		put("cms_literature_content"+split+"sourceId","sourceId");
		put("cms_literature_content"+split+"type","type");
		put("cms_literature_content"+split+"title","title");
		put("cms_literature_content"+split+"titleIndex","titleIndex");
		put("cms_literature_content"+split+"oneLiabilityPerson","oneLiabilityPerson");
		put("cms_literature_content"+split+"secondLiabilityPerson","secondLiabilityPerson");
		put("cms_literature_content"+split+"volumeCode","volumeCode");
		put("cms_literature_content"+split+"keyword","keyword");
		put("cms_literature_content"+split+"recordType","recordType");
		put("cms_literature_content"+split+"languageType","languageType");
		put("cms_literature_content"+split+"content","content");
		put("cms_literature_content"+split+"annexTitle","annexTitle");
		put("cms_literature_content"+split+"oneLevelCategory","oneLevelCategory");
        }
        }); 
	
	/**
	 * 表名对应的搜索字段（字段带 "表名-" 前缀）
	 */
	public static final Map<String,String> tableNameWithSearchFieldMap = Collections.unmodifiableMap(new HashMap<String,String>() {
        // Unlike the maps above, keys are table names alone and each value is a field list. Each
        // field is written as the table name, a hyphen and the field, and each one is followed by
        // split, including the last, so every value ends in ~~~. For kg_event the stored value is
        // kg_event-chiEventName~~~kg_event-abbreviatedEventName~~~kg_event-type~~~.
        // getSearchFieldByOldTableName returns it with the prefixes removed.
        private static final long serialVersionUID = 1L;
        {
        	put("kg_personal","kg_personal-personalName"+split+"kg_personal-variantPersonalName"+split);
        	put("kg_organization","kg_organization-chiOrganizationName"+split+"kg_organization-type"+split+"kg_organization-description"+split);
            put("kg_event","kg_event-chiEventName"+split+"kg_event-abbreviatedEventName"+split+"kg_event-type"+split);
            put("kg_product","kg_product-productName"+split+"kg_product-type"+split+"kg_product-originPlace"+split);
            put("kg_geographical","kg_geographical-geographicalName"+split+"kg_geographical-variantGeographicalName"+split+"kg_geographical-abbreviatedGeographicalName"+split+"kg_geographical-administrativeLevel"+split);
    	   	put("kg_book","kg_book-title"+split+"kg_book-classificationName"+split+"kg_book-bookAbstract"+split);
    	   	// Keys made of digits are plain strings like the others. The prefix on each field
    	   	// equals the key, and the prefix stripping in getSearchFieldByOldTableName relies on
    	   	// that match. None of these keys are keys of the other search-field maps.
    	   	put("1","1-title"+split+"1-author"+split+"1-publisher"+split);
    	   	put("25","25-title"+split+"25-classificationCode"+split+"25-issuedName"+split+"25-issuedPlace"+split);
    	   	put("kg_literature","kg_literature-title"+split+"kg_literature-classificationName"+split+"kg_literature-type"+split+"kg_literature-sourceName"+split+"kg_literature-otherVariantTitle"+split+"kg_literature-parallelTitleProper"+split);
    	   	put("6","6-title"+split+"6-author"+split);
    	   	put("kg_magazine","kg_magazine-title"+split+"kg_magazine-classificationName"+split+"kg_magazine-periodicalAbstract"+split);
    	   	put("kg_newspaper","kg_newspaper-title"+split+"kg_newspaper-classificationCode"+split+"kg_newspaper-newspaperAbstract"+split);
    	   	put("kg_image_table","kg_image_table-title"+split+"kg_image_table-classification"+split);
        }
    });
	
	/**
	 * 表名对应的搜索字段
	 */
	public static final Map<String,String> tableNameWithSearchFieldMap2 = Collections.unmodifiableMap(new HashMap<String,String>() {
        // Keyed by table name alone. Each value holds the table's field names joined by split,
        // without the table prefix used in tableNameWithSearchFieldMap; for example,
        // tbk_chart_temp gives title~~~sourceName~~~keyword. getHighlighterFieldByTableNames reads
        // the fourteen non-cms entries of this map.
        private static final long serialVersionUID = 1L;
        {
    	   	put("tsk_book_properties","title"+split+"author"+split+"keyword"+split+"description");
    	   	put("gjk_literature_properties","title"+split+"author"+split+"keyword"+split+"literatureAbstract");
    	   	put("bzk_newspaper_properties","title"+split+"issuedDate"+split+"keyword"+split+"newspaperAbstract");
    	   	put("tsk_book_temp","title"+split+"sourceName"+split+"keyword"+split+"bookAbstract");
    	   	put("gjk_literature_temp","title"+split+"sourceName"+split+"keyword"+split+"literatureAbstract");
    	   	put("bzk_newspaper_temp","title"+split+"newspaperTitle"+split+"issuedDate"+split+"keyword"+split+"newspaperAbstract");
    	   	put("tbk_chart_temp","title"+split+"sourceName"+split+"keyword");
    	   	// Each zsk_ entry starts with that table's name field and then sourceName.
    	   	// zsk_product_temp, with six fields, has the longest list in this map.
    	   	put("zsk_personal_temp","personalName"+split+"sourceName"+split+"biography"+split+"period");
    	   	put("zsk_org_temp","chiOrganizationName"+split+"sourceName"+split+"type"+split+"description");
    	   	put("zsk_event_temp","chiEventName"+split+"sourceName"+split+"type"+split+"description");
    	   	put("zsk_product_temp","productName"+split+"sourceName"+split+"originPlace"+split+"yield"+split+"type"+split+"description");
    	   	put("zsk_geographical_temp","geographicalName"+split+"sourceName"+split+"azimuth"+split+"administrativeLevel");
			put("zsk_object_temp","objectName"+split+"sourceName"+split+"abstracts"+split+"otherVariantTitle");
			put("zsk_work_temp","workTitle"+split+"sourceName"+split+"abstracts"+split+"contributorName"+split+"otherVariantTitle");
			// The cms_ entries hold only title here. tableNameWithSearchFieldMap4 and
			// tableNameWithSearchFieldMap3 give the same two tables much longer lists.
			put("cms_literature","title");
			put("cms_literature_content","title");
        }
    });
	
	/**
	 * 表名对应的搜索字段
	 */
	public static final Map<String,String> tableNameWithSearchFieldMap4 = Collections.unmodifiableMap(new HashMap<String,String>() {
        // Has the same sixteen keys as tableNameWithSearchFieldMap2 and identical values for the
        // seven tsk_, gjk_, bzk_ and tbk_ tables. Each zsk_ entry is cut to exactly three fields:
        // the name field, sourceName and one text field. The cms_ entries are lengthened.
        private static final long serialVersionUID = 1L;
        {
    	   	put("tsk_book_properties","title"+split+"author"+split+"keyword"+split+"description");
    	   	put("gjk_literature_properties","title"+split+"author"+split+"keyword"+split+"literatureAbstract");
    	   	put("bzk_newspaper_properties","title"+split+"issuedDate"+split+"keyword"+split+"newspaperAbstract");
    	   	put("tsk_book_temp","title"+split+"sourceName"+split+"keyword"+split+"bookAbstract");
    	   	put("gjk_literature_temp","title"+split+"sourceName"+split+"keyword"+split+"literatureAbstract");
    	   	put("bzk_newspaper_temp","title"+split+"newspaperTitle"+split+"issuedDate"+split+"keyword"+split+"newspaperAbstract");
    	   	put("tbk_chart_temp","title"+split+"sourceName"+split+"keyword");
    	   	put("zsk_personal_temp","personalName"+split+"sourceName"+split+"biography");
    	   	put("zsk_org_temp","chiOrganizationName"+split+"sourceName"+split+"description");
    	   	put("zsk_event_temp","chiEventName"+split+"sourceName"+split+"description");
    	   	put("zsk_product_temp","productName"+split+"sourceName"+split+"description");
    	   	put("zsk_geographical_temp","geographicalName"+split+"sourceName"+split+"azimuth");
			put("zsk_object_temp","objectName"+split+"sourceName"+split+"abstracts");
    	   	put("zsk_work_temp","workTitle"+split+"sourceName"+split+"abstracts");

    	   	// cms_literature lists ten fields in this order: title, ancestorName, the three series
    	   	// fields, type, author, keyword, literatureAbstract and sourceName. A split on split
    	   	// yields them in that same order.
    	   	put("cms_literature","title"+split+"ancestorName"+split+"seriesOne"+split+"seriesTwo"+split+"seriesThree"+split+"type"+split+"author"+split+"keyword"+split+"literatureAbstract"+split+"sourceName");
    	   	put("cms_literature_content","title"+split+"oneLiabilityPerson"+split+"secondLiabilityPerson"+split+"keyword"+split+"type"+split+"sourceName");
        }
	});
	/**
	 * 表名对应的搜索字段
	 */
	public static final Map<String,String> tableNameWithSearchFieldMap3 = Collections.unmodifiableMap(new HashMap<String,String>() {
		 // Covers only the seven zsk_ tables and the two cms_ tables, so get for any tsk_, bzk_,
		 // gjk_ or tbk_ table returns null. Each zsk_ entry holds the same three fields as in
		 // tableNameWithSearchFieldMap4, but not always in the same order; zsk_org_temp, for
		 // example, starts with sourceName here.
		 private static final long serialVersionUID = 1L;
		 {
		    	
		    	   	put("zsk_personal_temp","personalName"+split+"biography"+split+"sourceName");
		    	   	put("zsk_org_temp","sourceName"+split+"description"+split+"chiOrganizationName");
		    	   	put("zsk_event_temp","chiEventName"+split+"sourceName"+split+"description");
		    	   	put("zsk_product_temp","sourceName"+split+"productName"+split+"description");
		    	   	put("zsk_geographical_temp","geographicalName"+split+"sourceName"+split+"azimuth");
					put("zsk_object_temp","objectName"+split+"sourceName"+split+"abstracts");
					put("zsk_work_temp","workTitle"+split+"sourceName"+split+"abstracts");
					// Compared with tableNameWithSearchFieldMap4, cms_literature drops type here
					// and adds classificationName, editionType and collectOrgName, giving twelve
					// fields. cms_literature_content has the same six fields in both maps.
					put("cms_literature","title"+split+"ancestorName"+split+"seriesOne"+split+"seriesTwo"+split+"seriesThree"+split+"author"+split+"keyword"+split+"literatureAbstract"+split+"classificationName"+split+"editionType"+split+"collectOrgName"+split+"sourceName");
					put("cms_literature_content","title"+split+"oneLiabilityPerson"+split+"secondLiabilityPerson"+split+"keyword"+split+"type"+split+"sourceName");
		    	    
		    	   
		        }
	});
	
	
	/**
	 * 高亮字段，根据表名拼接
	 */
	public static final String getHighlighterFieldByTableNames(String tableNames){
		// Builds a split-separated list of highlight field names for each known table name found
		// in tableNames. Matching uses contains, so tableNames may hold several names with any
		// separator, and a known name inside a longer string also matches. A name given twice
		// still adds its fields once. Fields are appended in the fixed order of the checks below,
		// not in input order, and fields shared by several tables, such as title, sourceName and
		// keyword, repeat in the result.
		String highlighterStr = "";
		// When StringUtils.isNotEmpty rejects tableNames, the method returns the empty string it
		// started with rather than null.
		if(StringUtils.isNotEmpty(tableNames)){
			
			 // Each lookup goes through tableNameWithSearchFieldMap2, which holds every table name
			 // below. Its values carry no trailing split, so one is appended to keep entries apart.
			 if(tableNames.contains("tsk_book_properties")  ){
				 highlighterStr += tableNameWithSearchFieldMap2.get("tsk_book_properties") + split;
			 }
			 if(tableNames.contains("gjk_literature_properties")  ){
				 highlighterStr += tableNameWithSearchFieldMap2.get("gjk_literature_properties") + split;
			 }
			 if(tableNames.contains("bzk_newspaper_properties")  ){
				 highlighterStr += tableNameWithSearchFieldMap2.get("bzk_newspaper_properties") + split;
			 }
			 if(tableNames.contains("tsk_book_temp")  ){
				 highlighterStr += tableNameWithSearchFieldMap2.get("tsk_book_temp") + split;
			 }
			 if(tableNames.contains("gjk_literature_temp")  ){
				 highlighterStr += tableNameWithSearchFieldMap2.get("gjk_literature_temp") + split;
			 }
			 if(tableNames.contains("bzk_newspaper_temp")  ){
				 highlighterStr += tableNameWithSearchFieldMap2.get("bzk_newspaper_temp") + split;
			 }
			 // Example: for tableNames tbk_chart_temp,zsk_org_temp only this check and the
			 // zsk_org_temp check fire. The result is
			 // title~~~sourceName~~~keyword~~~chiOrganizationName~~~sourceName~~~type~~~description~~~,
			 // with sourceName twice and a trailing split.
			 if(tableNames.contains("tbk_chart_temp")  ){
				 highlighterStr += tableNameWithSearchFieldMap2.get("tbk_chart_temp") + split;
			 }
			 if(tableNames.contains("zsk_personal_temp")  ){
				 highlighterStr += tableNameWithSearchFieldMap2.get("zsk_personal_temp") + split;
			 }
			 if(tableNames.contains("zsk_org_temp")  ){
				 highlighterStr += tableNameWithSearchFieldMap2.get("zsk_org_temp") + split;
			 } 
			 if(tableNames.contains("zsk_event_temp")  ){
				 highlighterStr += tableNameWithSearchFieldMap2.get("zsk_event_temp") + split;
			 } 
			 if(tableNames.contains("zsk_product_temp")  ){
				 highlighterStr += tableNameWithSearchFieldMap2.get("zsk_product_temp") + split;
			 } 
			 if(tableNames.contains("zsk_geographical_temp")  ){
				 highlighterStr += tableNameWithSearchFieldMap2.get("zsk_geographical_temp") + split;
			 }
			if(tableNames.contains("zsk_object_temp")  ){
				highlighterStr += tableNameWithSearchFieldMap2.get("zsk_object_temp") + split;
			}
			// No check exists for cms_literature or cms_literature_content, so those names add
			// nothing here, although tableNameWithSearchFieldMap2 has entries for them.
			if(tableNames.contains("zsk_work_temp")  ){
				highlighterStr += tableNameWithSearchFieldMap2.get("zsk_work_temp") + split;
			}
		}
		// The result is either empty or ends with split. A String.split on split discards the
		// trailing empty element, so a caller that splits the result gets only real field names,
		// duplicates included.
		return highlighterStr;
	}
	
	/**
	 * 分组字段，根据表名返回
	 */
	public static final String[] getGroupFieldByTableNames(String tableNames){
		// Starts from an empty array, so an unknown, empty or unmatched name returns a zero-length
		// array rather than null. Matching uses equals on the whole string, unlike
		// getHighlighterFieldByTableNames, so a list of several table names matches none of the
		// cases.
		String[] groupFieldArray = new String[]{};
		if(StringUtils.isNotEmpty(tableNames)){
			// The checks have no else, but the three names differ, so at most one branch assigns.
			// Each call builds a new array, so a caller may change the returned array without
			// affecting later calls.
			if(tableNames.equals("gjk_literature_properties")){
				// Each of these four fields has a gjk_literature_properties key in
				// sortedDocValuesMap, as do period for zsk_personal_temp and classificationCode
				// for tsk_book_properties below.
				groupFieldArray = new String[]{"author" ,"publishDate" ,"publishPlace" ,"classificationCode"};
			}
			if(tableNames.equals("zsk_personal_temp")){
				groupFieldArray = new String[]{"tableName" ,"period"};
			}
			if(tableNames.equals("tsk_book_properties")){
				groupFieldArray = new String[]{"classificationCode"};
			}
		}
		return groupFieldArray;
	}
	
	/**
	 * Returns a new mutable ArrayList on every call, so a caller can add or remove items without
	 * touching another caller's list. The eight entries are title plus the name field of each of
	 * the seven zsk_ temp tables, the same fields that open each zsk_ entry of
	 * tableNameWithSearchFieldMap2.
	 */
	public static final List<String> getBoostFields(){
		List<String> list = new ArrayList<String>();
		list.add("title");
		list.add("personalName");
		list.add("chiOrganizationName");
		list.add("chiEventName");
		list.add("productName");
		list.add("geographicalName");
		list.add("objectName");
		list.add("workTitle");

		return list;
	}
	
	/**
	 * Returns a fresh one-element list holding title. As with getBoostFields, each call gets its
	 * own list, so changes to it stay local.
	 */
	public static final List<String> getCmsBoostFields(){
		List<String> list = new ArrayList<String>();
		list.add("title");
		return list;
	}
	
	/**
	 * 表名对应的加权标题索引字段
	 */
	public static final Map<String,String> getBoostFieldsTitleIndexMap = Collections.unmodifiableMap(new HashMap<String,String>(){
        // Maps each table name to the single index field that sits beside its title or name field.
        // Its sixteen keys are exactly the keys of tableNameWithSearchFieldMap2. For every entry,
        // the table + split + value key is present in both sortedDocValuesMap and stringFieldMap;
        // for example, zsk_org_temp~~~chiOrganizationNameIndex.
        private static final long serialVersionUID = 1L;
        {
    	   	put("tsk_book_properties","titleIndex");
    	   	put("gjk_literature_properties","titleIndex");
    	   	put("bzk_newspaper_properties","titleIndex");
    	   	put("tsk_book_temp","titleIndex");
    	   	put("gjk_literature_temp","titleIndex");
    	   	put("bzk_newspaper_temp","titleIndex");
    	   	put("tbk_chart_temp","titleIndex");
    	   	put("zsk_personal_temp","personalNameIndex");
    	   	put("zsk_org_temp","chiOrganizationNameIndex");
    	   	put("zsk_event_temp","chiEventNameIndex");
    	   	put("zsk_product_temp","productNameIndex");
    	   	put("zsk_geographical_temp","geographicalNameIndex");
			put("zsk_object_temp","objectNameIndex");
    	   	put("zsk_work_temp","workTitleIndex");
			put("cms_literature","titleIndex");
			put("cms_literature_content","titleIndex");
        }
    });
	
	
	
	/**
	 * 详细或简单 同义词转换
	 */
	@Deprecated
	public static final Map<String,String[]> synonymMap = Collections.unmodifiableMap(new HashMap<String,String[]>() {
        // No initializer block follows, so the backing map is empty. Being unmodifiable, it stays
        // empty, and every get on synonymMap returns null.
        private static final long serialVersionUID = 1L;
    });
	
	/**
	 * 简单  同义词转换
	 */
	public static final List<String> synonymList = Collections.unmodifiableList(new ArrayList<String>() {
		// Each element is one rule written as a single string: a comma list of terms, which may be
		// followed by => and a second comma list. This class only stores the strings and does not
		// split them into terms. The list is unmodifiable, so a new rule is added by editing this
		// block.
		private static final long serialVersionUID = 1L;
		{
			add("黒,黑");
			add("上衣,外套=>衣服,服饰");
		}
    });
	
	/**
	 * 取表名对应的搜索字段，并去掉字段上的 "表名-" 前缀
	 */
	public static String  getSearchFieldByOldTableName(String oldTableName){
		// Looks up by table name alone; for example, kg_event gives
		// kg_event-chiEventName~~~kg_event-abbreviatedEventName~~~kg_event-type~~~.
		String searchFieldWithTableName = LuceneDocumentConstants.tableNameWithSearchFieldMap.get(oldTableName);
	 	if(StringUtils.isNotEmpty(searchFieldWithTableName)){
	 		// replaceAll treats its first argument as a regular expression. The keys of
	 		// tableNameWithSearchFieldMap contain only letters, digits and underscores, and a
	 		// hyphen outside a character class is literal, so the pattern matches the prefix
	 		// exactly. Every occurrence is removed, so kg_event yields
	 		// chiEventName~~~abbreviatedEventName~~~type~~~, which keeps the trailing split.
	 		searchFieldWithTableName = searchFieldWithTableName.replaceAll(oldTableName+"-", "");
	 		return searchFieldWithTableName;
	 	}
	 	// A table name missing from tableNameWithSearchFieldMap, or one whose value
	 	// StringUtils.isNotEmpty rejects, yields null. The helpers above return empty values
	 	// instead, so callers of this method must check for null.
	 	return null;
	}
	
}
