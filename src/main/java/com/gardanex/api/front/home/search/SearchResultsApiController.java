/*
 * Serves the home-page search results endpoint. The endpoint takes a set of search conditions,
 * splits them into parallel "~~~"-separated lists, sorts each condition into a bucket by its table
 * prefix, and builds a Lucene query for the selected grain type. The query runs with highlighting
 * and returns one page of hits, together with the facet lists the results page needs for that
 * type. Control flows from getPersonalList to getDictDataList for facets (read through Redis),
 * then to getEasyUITableDataInfoByLucene to choose the index table, filters and highlight fields,
 * and finally to getEasyUITableDataInfoByLuceneMethod, which publishes a search-history event and
 * queries a searcher borrowed from the shared SearcherManager. getEasyUITableDataInfoBySql builds
 * the same filters as entity criteria for the service layer instead.
 */
package com.gardanex.api.front.home.search;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.api.front.home.search.dto.GrainResultDTO;
import com.gardanex.api.utils.LuceneUtil;
import com.gardanex.api.utils.SearchHistoryUtil;
import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.domain.BookTemp;
import com.gardanex.book.service.IBookPropertiesService;
import com.gardanex.book.service.IBookTempService;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.service.IChartTempService;
import com.gardanex.common.constant.SearchHistoryDTO;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.entity.SysDictData;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.enums.NavigationEnum;
import com.gardanex.common.observer.event.SearchHistoryEvent;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.redis.LettuceUtil;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.event.service.IEventTempService;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.geographical.service.IGeographicalTempService;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.organization.service.IOrgTempService;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.service.IPersonalTempService;
import com.gardanex.knowledge.product.domain.ProductTemp;
import com.gardanex.knowledge.product.service.IProductTempService;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.domain.LiteratureTemp;
import com.gardanex.literature.service.ILiteraturePropertiesService;
import com.gardanex.literature.service.ILiteratureTempService;
import com.gardanex.newspaper.domain.NewspaperProperties;
import com.gardanex.newspaper.domain.NewspaperTemp;
import com.gardanex.newspaper.service.INewspaperLayoutService;
import com.gardanex.newspaper.service.INewspaperPropertiesService;
import com.gardanex.newspaper.service.INewspaperTempService;
import com.gardanex.periodical.domain.PeriodicalTemp;
import com.gardanex.periodical.service.IPeriodicalTempService;
import com.gardanex.system.service.ISysDictDataService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.highlight.Highlighter;
import org.apache.lucene.search.highlight.QueryScorer;
import org.apache.lucene.search.highlight.SimpleFragmenter;
import org.apache.lucene.search.highlight.SimpleHTMLFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposes one POST endpoint under the mapped path. The Lucene path needs only the searcher
 * manager, the application context, the Redis and dictionary beans and the static utility methods.
 * The other service beans back either the facet lookups or the entity-criteria query method.
 */
@Api(value = "首页-首页检索结果接口管理" , tags = "首页-首页检索结果接口管理")
@RestController
@RequestMapping("/api/homeApi/searchResultsApi")
public class SearchResultsApiController extends BaseApiController {

	private static final Logger log = LoggerFactory.getLogger(SearchResultsApiController.class);

	@Autowired
	private IOrgTempService orgTempService;
	@Autowired
	private INewspaperTempService newspaperTempService;
	@Autowired
	private IGeographicalTempService geographicalTempService;
	/**
	 * Redis client that getDictDataList uses as a read-through cache for dictionary entries, keyed
	 * by "dictData_" plus the dictionary type.
	 */
	@Autowired
	private LettuceUtil redisUtil;
	/**
	 * Dictionary source consulted only on a cache miss; the query asks only for entries carrying
	 * the normal status constant.
	 */
	@Autowired
	private ISysDictDataService dictDataService;
	@Autowired
	private IPersonalTempService personalTempService;
	/**
	 * Used in two places: it supplies the distinct places for the event facet, and it lists event
	 * rows in the entity-criteria query.
	 */
	@Autowired
	private IEventTempService eventTempService;
	/**
	 * Used in two places: it supplies origin-place rows for the product facet, and it lists
	 * product rows in the entity-criteria query.
	 */
	@Autowired
	private IProductTempService productTempService;
	@Autowired
	private IBookTempService bookTempService;
	@Autowired
	private ILiteratureTempService literatureTempService;
	/**
	 * Supplies the issued-year facet values that both newspaper grain types show.
	 */
	@Autowired
	private INewspaperLayoutService newspaperLayoutService;
	/**
	 * The properties-table services are called only from the entity-criteria method, for the
	 * literal grain codes it compares against.
	 */
	@Autowired
	private IBookPropertiesService bookPropertiesService;
	@Autowired
	private ILiteraturePropertiesService literaturePropertiesService;
	@Autowired
	private IChartTempService  chartTempService;
	@Autowired
    private INewspaperPropertiesService newspaperPropertiesService;
	@Autowired
    private IPeriodicalTempService periodicalTempService;
	/**
	 * Shared holder of the current index searcher. Each search borrows a searcher from it and
	 * gives it back in a finally block, so readers replaced by a refresh can be closed.
	 */
	@Autowired
	private SearcherManager searcherManager;
	/**
	 * Used only to publish a SearchHistoryEvent for each Lucene search; any listeners receive it
	 * through Spring's event mechanism.
	 */
	@Autowired
	private ApplicationContext applicationContext;
	
	@PassToken
    @ApiOperation("首页检索及高级检索结果数据")
	@ApiImplicitParams({
		@ApiImplicitParam(name="relation",value="关系：与或非（ must~~~should）",dataType="String"),	
		@ApiImplicitParam(name="field",value="检索字段（表名称-字段名~~~表名称-字段名）",dataType="String"),
		@ApiImplicitParam(name="keyword",value="关键字（关键字~~~关键字）",dataType="String"),	
		@ApiImplicitParam(name="match",value="精准，模糊（term~~~fuzzy）",dataType="String"),
		@ApiImplicitParam(name="grainType",value="当前展示表",dataType="String"),
		@ApiImplicitParam(name="dictType",value="字典分组值（dictType-dictValue-dictLabel）",dataType="String"),
		@ApiImplicitParam(name="page",value="页码",dataType="Integer"),	
		@ApiImplicitParam(name="rows",value="每页数量",dataType="Integer"),	
		@ApiImplicitParam(name="sort",value="排序字段",dataType="String"),	
		@ApiImplicitParam(name="order",value="升序倒序",dataType="String")		
	})
    @PostMapping("/list")
	public AjaxResult getPersonalList(@RequestParam("relation") String  relation,@RequestParam("field") String  field
			,@RequestParam("keyword") String  keyword,@RequestParam("match") String  match,@RequestParam("grainType") String  grainType
			,@RequestParam("dictType") String  dictType,@RequestParam("page") Integer page,@RequestParam("rows") Integer rows
			,@RequestParam("sort") String  sort,@RequestParam("order") String  order)
    {
        // The whole body sits in one try block, so malformed input ends in the error result built
        // in the catch block rather than an uncaught exception. Examples are a field entry with no
        // hyphen, a dictType with fewer than three parts, or a null origin place.
        try {
        	
        	// String.split drops trailing empty strings, so "a~~~" yields one element and an empty
        	// parameter yields a single empty element. The four array lengths are compared right
        	// after the splits.
        	String[] relationArr=relation.split("~~~");//关系
        	String[] fieldArr=field.split("~~~");//检索字段
        	String[] keywordArr=keyword.split("~~~");//关键词
        	String[] matchArr=match.split("~~~");//精准还是模糊
        	
        	// All four arrays must have the same length because the loop below reads them with one
        	// index. For example, relation "must~~~should" with keyword "x" gives lengths 2 and 1,
        	// and the request returns this error before any dictionary or index lookup.
        	if(relationArr.length!=fieldArr.length||fieldArr.length!=keywordArr.length||keywordArr.length!=matchArr.length)
        	{
        		return AjaxResult.error("参数数量不匹配缺失");
        	}
        	
        	
        	/** 加载页面分组标签数据--- 开始 ---**/
        	//文献编号分组
        	List<SysDictData> classificationGroupList= getDictDataList("classification_number"); 
        	
        	//文献种类分组
        	List<SysDictData> literatureTypeGroupList=new ArrayList<SysDictData>();   
        	
        	//报纸类型
        	List<SysDictData> newspaperStructureTypeGroupList=new ArrayList<SysDictData>();
	    	//发行年份
	    	List<SysDictData> issuedYearGroupList=new ArrayList<SysDictData>();
	    	
	    	//图书类型
	    	List<SysDictData> bookStructureTypeGroupList=new ArrayList<SysDictData>();
	    	
	    	//文体类型
        	List<SysDictData> literatureStructureTypeGroupList=new ArrayList<SysDictData>();
	    	
	    	//语种分组
	    	List<SysDictData> languageGroupList=new ArrayList<SysDictData>(); 
	    	// The classification facet above is loaded for every grainType. The language facet
	    	// loads only for the book, literature and chart tables, or for any grainType
	    	// containing "media_section". Every other facet list starts as an empty ArrayList and
	    	// is replaced only when grainType equals that facet's table, so unrelated facets reach
	    	// the client as empty lists, never null.
	    	if(grainType.equals(LuceneTableNameEnum.book.getOldTableName())||grainType.equals(LuceneTableNameEnum.literature.getOldTableName())
	    			||grainType.equals(LuceneTableNameEnum.chart.getOldTableName())||grainType.contains("media_section"))
	    	{
	    		 //语种分组
	    		 languageGroupList= getDictDataList("language_type");  
	    	}
	    	
	    	//图书类型  
 	    	if(grainType.equals(LuceneTableNameEnum.book.getOldTableName()))
 	    	{
 	    		//图书类型  
 	    		bookStructureTypeGroupList= getDictDataList("book_structure_type");  
		    }  
 	    	
 	    	//文献种类  
 	    	if(grainType.equals(LuceneTableNameEnum.literatureProperties.getOldTableName()))
 	    	{
 	    		//文献种类  
 	    		literatureTypeGroupList= getDictDataList("literature_type");  
		    }
 	    		
 	    	//文体类型
 	    	if(grainType.equals(LuceneTableNameEnum.literature.getOldTableName()))
 	    	{
	 	    	//文体类型
 	    		literatureStructureTypeGroupList= getDictDataList("literature_structure_type");  
		    }
 	    		
 	    	
	    	// Both newspaper grain types get the same two facets: newspaper structure type from
	    	// the dictionary, and issued years from the layout service.
	    	if(grainType.equals(LuceneTableNameEnum.newspaperProperties.getOldTableName())||grainType.equals(LuceneTableNameEnum.newspaper.getOldTableName()))
	    	{
	    		//报纸类型
	    		newspaperStructureTypeGroupList= getDictDataList("newspaper_structure_type");  
	    		
	    		//发行年份
	    		List<String> issuedYearList= newspaperLayoutService.selectNewspaperLayoutIssuedYearListBySourceId(null);  
	    		// The layout service is called with a null source id. A null or empty result
	    		// simply leaves the issued-year facet empty instead of failing.
	    		if(issuedYearList!=null&&issuedYearList.size()>0)
	    		{
	    			// Each year string becomes both label and value of a synthetic dictionary
	    			// entry. Its dictType "issuedDate" is what the client sends back as the first
	    			// part of dictType, and the newspaper branches of the query match on that.
	    			issuedYearList.forEach(issuedYear->{
		    			SysDictData sysDictData=new SysDictData();
		    			sysDictData.setDictLabel(issuedYear);
		    			sysDictData.setDictValue(issuedYear);
		    			sysDictData.setDictType("issuedDate");
		    			issuedYearGroupList.add(sysDictData);
		    		});
	    		}
	    		
	    	}
	    	 
	    	//图表类型
	    	List<SysDictData> tableTypeGroupList=new ArrayList<SysDictData>();
	    	// Chart types are the only facet specific to the chart table; charts also receive the
	    	// language facet from the earlier check.
	    	if(grainType.equals(LuceneTableNameEnum.chart.getOldTableName()))
	    	{
	    		tableTypeGroupList= getDictDataList("chart_type");  
	    	} 
	    	
	    	//杂志种类
	    	List<SysDictData> periodicalStructureTypeGroupList=new ArrayList<SysDictData>();
	    	// Periodical structure types load only when grainType equals the periodical table
	    	// name.
	    	if(grainType.equals(LuceneTableNameEnum.periodical.getOldTableName()))
	    	{
	    		periodicalStructureTypeGroupList= getDictDataList("periodical_structure_type");  
	    	} 
	    	
	    	//时期分组
	    	List<SysDictData> periodGroupList=new ArrayList<SysDictData>();
	    	// The period facet for people comes from the "times_type" dictionary. The personal
	    	// query branch later filters by the selected entry's label, not its value.
	    	if(grainType.equals(LuceneTableNameEnum.personal.getOldTableName()))
	    	{
	    		periodGroupList= getDictDataList("times_type");  
	    	} 
	    	
	    	//机构特征
	    	List<SysDictData> organizationTypeGroupList=new ArrayList<SysDictData>();
	    	// Organisation types load here; the query filters by the selected label.
	    	if(grainType.equals(LuceneTableNameEnum.org.getOldTableName()))
	    	{
	    		organizationTypeGroupList= getDictDataList("org_type");  
	    	} 
	    	
	    	//行政级别
	    	List<SysDictData> administrativeLevelGroupList=new ArrayList<SysDictData>();
	    	// Administrative levels load here; the Lucene query filters by the selected value.
	    	if(grainType.equals(LuceneTableNameEnum.geographical.getOldTableName()))
	    	{
	    		administrativeLevelGroupList= getDictDataList("administrative_level");  
	    	} 
	    	
	    	//事件类型--发生地点
	    	List<SysDictData> placeGroupList=new ArrayList<SysDictData>();
	    	// Declared beside placeGroupList because the event branch fills both. The product
	    	// branch below also appends its origin places to placeGroupList.
	    	List<SysDictData> eventTypeGroupList=new ArrayList<SysDictData>();
	    	// Event grain type: loads event types from the dictionary and builds a place facet
	    	// from the places stored on events.
	    	if(grainType.equals(LuceneTableNameEnum.event.getOldTableName()))
	    	{
	    		//事件类型
	    		eventTypeGroupList= getDictDataList("event_type");  
	    		
	    		 //发生地点
	    		List<String> list= eventTempService.selectEventTempAllPlace();
	    		// A null or empty place list leaves the place facet empty.
	    		if(list!=null&&list.size()>0)
	    		{
	    			// Each place string is both label and value with dictType "place". The event
	    			// query branch tests searchType for "place" and filters by the value.
	    			list.forEach(place->{
		    			SysDictData sysDictData=new SysDictData();
		    			sysDictData.setDictLabel(place);
		    			sysDictData.setDictValue(place);
		    			sysDictData.setDictType("place");
		    			placeGroupList.add(sysDictData);
		    		});
	    		}
	    		
	    	} 
	    	
	    	//产品类型--原产地点
	    	List<SysDictData> productTypeGroupList=new ArrayList<SysDictData>();
	    	// Product grain type: loads product types from the dictionary and builds an origin
	    	// facet from the product rows.
	    	if(grainType.equals(LuceneTableNameEnum.product.getOldTableName()))
	    	{
	    		//产品类型
	    		productTypeGroupList= getDictDataList("product_type");  
	    		
	    		//原产地点
	    		List<Map<String, Object>> list= productTempService.selectProductTempAllOriginPlace();
	    		// Each returned map must hold a non-null "originPlace" entry, because toString is
	    		// called on it directly. A null entry throws, and the request ends in the catch
	    		// block's error result.
	    		if(list!=null&&list.size()>0)
	    		{
	    			// Origin places go into the same placeGroupList the event facet uses. They are
	    			// tagged "originPlace" so the product query branch can recognise the
	    			// selection.
	    			list.forEach(map->{
		    			SysDictData sysDictData=new SysDictData();
		    			sysDictData.setDictLabel(map.get("originPlace").toString());
		    			sysDictData.setDictValue(map.get("originPlace").toString());
		    			sysDictData.setDictType("originPlace");
		    			placeGroupList.add(sysDictData);
		    		});
	    		}
	    		
	    	} 
	    	/** 加载页面分组标签数据--- 结束 ---**/
	    	
	    	
	    	//根据表名获得相关参数信息
	    	List<AdvancedRetrievalParams> adrpBook=new ArrayList<AdvancedRetrievalParams>();//图书
        	// Each bucket collects the conditions whose field prefix names one table.
        	// getEasyUITableDataInfoByLucene later reads only the bucket belonging to the chosen
        	// grainType.
        	List<AdvancedRetrievalParams> adrpLiterature=new ArrayList<AdvancedRetrievalParams>();//文献
        	List<AdvancedRetrievalParams> adrpNewspaper=new ArrayList<AdvancedRetrievalParams>();//报纸
        	List<AdvancedRetrievalParams> adrpPeriodical=new ArrayList<AdvancedRetrievalParams>();//期刊
        	List<AdvancedRetrievalParams> adrpChart=new ArrayList<AdvancedRetrievalParams>();//图表
        	
        	// The X buckets are matched against the book, literature, newspaper, chart and
        	// periodical table names. adrpBook, adrpLiterature and adrpNewspaper take the matching
        	// properties tables instead.
        	List<AdvancedRetrievalParams> adrpBookX=new ArrayList<AdvancedRetrievalParams>();//图书（updateTemp）
        	List<AdvancedRetrievalParams> adrpLiteratureX=new ArrayList<AdvancedRetrievalParams>();//文献（updateTemp）
        	List<AdvancedRetrievalParams> adrpNewspaperX=new ArrayList<AdvancedRetrievalParams>();//报纸（updateTemp）
        	List<AdvancedRetrievalParams> adrpPeriodicalX=new ArrayList<AdvancedRetrievalParams>();//期刊（updateTemp）
        	List<AdvancedRetrievalParams> adrpChartX=new ArrayList<AdvancedRetrievalParams>();//图表（updateTemp）
        	List<AdvancedRetrievalParams> adrpMedia_audioX=new ArrayList<AdvancedRetrievalParams>();//音频（updateTemp）
        	List<AdvancedRetrievalParams> adrpMedia_videoX=new ArrayList<AdvancedRetrievalParams>();//视频（updateTemp）
        	List<AdvancedRetrievalParams> adrpOrg=new ArrayList<AdvancedRetrievalParams>();//组织
        	List<AdvancedRetrievalParams> adrpPersonal=new ArrayList<AdvancedRetrievalParams>();//人物
        	List<AdvancedRetrievalParams> adrpEvent=new ArrayList<AdvancedRetrievalParams>();//事件
        	List<AdvancedRetrievalParams> adrpProduct=new ArrayList<AdvancedRetrievalParams>();//产品
        	List<AdvancedRetrievalParams> adrpGeographical=new ArrayList<AdvancedRetrievalParams>();//地理
        	
        	
        	// 检索字段格式：表名-字段名，多个以~~~分隔，例如 newspaper-title~~~bookProperties-periodicalNote
        	for(int i=0;i<fieldArr.length;i++)
	    	{
	    		// Keyword, match mode and relation are copied from the i-th entries unchanged;
	    		// only the field entry is split further.
	    		AdvancedRetrievalParams advancedRetrievalParams=new AdvancedRetrievalParams();
	    		advancedRetrievalParams.setKeyword(keywordArr[i]);
	    		advancedRetrievalParams.setMatch(matchArr[i]);
	    		advancedRetrievalParams.setRelation(relationArr[i]);
	    		String fieldArrType="";
	    		// An entry longer than one character is read as table-field and split at its first
	    		// hyphen, so "newspaper-title" gives prefix "newspaper" and field "title". An
	    		// entry of length 0 or 1 names no field: the field becomes "-" and the condition
	    		// is filed under grainType itself.
	    		if(fieldArr[i].length()>1)
	    		{
	    			advancedRetrievalParams.setField(fieldArr[i].substring(fieldArr[i].indexOf("-")+1, fieldArr[i].length()));
		    		// If an entry longer than one character has no hyphen, indexOf returns -1, so
		    		// this substring(0, -1) throws and the request falls into the catch block. The
		    		// setField call just above would already have taken the whole entry.
		    		fieldArrType=fieldArr[i].substring(0,fieldArr[i].indexOf("-"));
	    		}else 
	    		{
	    			advancedRetrievalParams.setField("-");
	    			fieldArrType=grainType;
	    		}
	    		
	    		// The checks are independent if statements, not else-ifs. A prefix equal to
	    		// several enums' old table names is added to each matching bucket, and a prefix
	    		// matching none is dropped without any error.
	    		if(fieldArrType.equals(LuceneTableNameEnum.bookProperties.getOldTableName()))
	    		{
	    			adrpBook.add(advancedRetrievalParams);
	    		}
	    		
	    		if(fieldArrType.equals(LuceneTableNameEnum.literatureProperties.getOldTableName()))
	    		{
	    			adrpLiterature.add(advancedRetrievalParams);
	    		}
	    		
	    		if(fieldArrType.equals(LuceneTableNameEnum.newspaperProperties.getOldTableName()))
	    		{
	    			adrpNewspaper.add(advancedRetrievalParams);
	    		}
	    		
	    		// The periodical name is tested twice, here and further down, so each periodical
	    		// condition lands in both adrpPeriodical and adrpPeriodicalX; the Lucene search
	    		// passes on only adrpPeriodicalX.
	    		if(fieldArrType.equals(LuceneTableNameEnum.periodical.getOldTableName()))
	    		{
	    			adrpPeriodical.add(advancedRetrievalParams);
	    		}
	    		
	    		if(fieldArrType.equals(LuceneTableNameEnum.book.getOldTableName()))
	    		{
	    			adrpBookX.add(advancedRetrievalParams);
	    		}
	    		
	    		if(fieldArrType.equals(LuceneTableNameEnum.literature.getOldTableName()))
	    		{
	    			adrpLiteratureX.add(advancedRetrievalParams);
	    		}
	    		
	    		if(fieldArrType.equals(LuceneTableNameEnum.newspaper.getOldTableName()))
	    		{
	    			adrpNewspaperX.add(advancedRetrievalParams);
	    		}
	    		
	    		if(fieldArrType.equals(LuceneTableNameEnum.chart.getOldTableName()))
	    		{
	    			adrpChartX.add(advancedRetrievalParams);
	    		}
	    		
	    		if(fieldArrType.equals(LuceneTableNameEnum.periodical.getOldTableName()))
	    		{
	    			adrpPeriodicalX.add(advancedRetrievalParams);
	    		}
	    		
	    		if(fieldArrType.equals(LuceneTableNameEnum.org.getOldTableName()))
	    		{
	    			adrpOrg.add(advancedRetrievalParams);
	    		}
	    		
	    		if(fieldArrType.equals(LuceneTableNameEnum.personal.getOldTableName()))
	    		{
	    			adrpPersonal.add(advancedRetrievalParams);
	    		}
	    		
	    		if(fieldArrType.equals(LuceneTableNameEnum.event.getOldTableName()))
	    		{
	    			adrpEvent.add(advancedRetrievalParams);
	    		}
	    		
	    		if(fieldArrType.equals(LuceneTableNameEnum.product.getOldTableName()))
	    		{
	    			adrpProduct.add(advancedRetrievalParams);
	    		}
	    		
	    		if(fieldArrType.equals(LuceneTableNameEnum.geographical.getOldTableName()))
	    		{
	    			adrpGeographical.add(advancedRetrievalParams);
	    		}
	    		
	    	} 
        	
        	
        	//根据grainType表名加载其它检索条件
        	String searchType="";
        	// The facet parts default to "", so when no facet is selected every searchType.equals
        	// test in the query branches fails and each extra filter stays "".
        	String searchTypeVal="";
        	String searchTypeLable="";
        	// A non-blank dictType needs at least three hyphen-separated parts; otherwise strs[1]
        	// or strs[2] throws and the catch block answers with an error. Parts after the third
        	// are ignored, so a label containing a hyphen is cut short: "chart_type-2-Bar-Line"
        	// gives type "chart_type", value "2" and label "Bar".
        	if(StringUtils.isNotBlank(dictType))
    		{
    			String[] strs=dictType.split("-");
    			 searchType=strs[0];
	    		 searchTypeVal=strs[1];
	    		 searchTypeLable=strs[2];  
    		}
    		
             
	    	// Runs the search for grainType alone. The facet lists built above do not depend on
	    	// the hits, so a search with zero results still returns its facets.
	    	EasyUITableDataInfo easyUITableDataInfo =getEasyUITableDataInfoByLucene(grainType,searchType,searchTypeVal
	        		,searchTypeLable,page,rows,sort,order,adrpBook,adrpLiterature,adrpNewspaper
	        		,adrpBookX,adrpLiteratureX,adrpNewspaperX,adrpChartX,adrpPeriodicalX,adrpOrg,adrpPersonal,adrpEvent,adrpProduct,adrpGeographical);
	    	
	    	// The DTO pairs one page of hits with every facet list, whether or not that list
	    	// applies to grainType.
	    	GrainResultDTO grainResultDTO=new GrainResultDTO();
        	grainResultDTO.setPagination(easyUITableDataInfo);
        	grainResultDTO.setClassificationGroupList(classificationGroupList);
        	grainResultDTO.setBookStructureTypeGroupList(bookStructureTypeGroupList);
        	grainResultDTO.setLiteratureTypeGroupList(literatureTypeGroupList);
        	grainResultDTO.setLiteratureStructureTypeGroupList(literatureStructureTypeGroupList);
        	grainResultDTO.setNewspaperStructureTypeGroupList(newspaperStructureTypeGroupList);
        	grainResultDTO.setIssuedYearGroupList(issuedYearGroupList);
        	grainResultDTO.setPeriodicalStructureTypeGroupList(periodicalStructureTypeGroupList);
        	grainResultDTO.setTableTypeGroupList(tableTypeGroupList);
        	grainResultDTO.setLanguageGroupList(languageGroupList);
        	grainResultDTO.setPeriodGroupList(periodGroupList);
        	grainResultDTO.setOrganizationTypeGroupList(organizationTypeGroupList);
        	grainResultDTO.setAdministrativeLevelGroupList(administrativeLevelGroupList);
        	grainResultDTO.setEventTypeGroupList(eventTypeGroupList);
        	grainResultDTO.setPlaceGroupList(placeGroupList);
        	grainResultDTO.setProductTypeGroupList(productTypeGroupList);
	    	
            return AjaxResult.success(grainResultDTO);
        } catch (Exception e) {
        	// The exception is passed after the ten values that fill the placeholders, so SLF4J
        	// logs its stack trace together with every request parameter.
        	log.error("根据参数【relation：{}、field：{}、keyword：{}、match：{}、grainType：{}、dictType：{}、page：{}、rows：{}、sort：{}、order：{}】查询检索结果页分页列表数据失败",
        			relation,  field,  keyword,  match,  grainType,  dictType,  page,  rows,  sort,  order,e);
            // The client receives only a generic failure message; the details stay in the log.
            return AjaxResult.error("查询检索结果页分页列表数据失败");
        }
    }
	
	/** 加载页面分组标签数据--- 开始 ---**/
    private  List<SysDictData> getDictDataList(String dictType)
    {
    	 // Returns the enabled entries of one dictionary type, sorted by dictSort. A blank
    	 // dictType skips Redis and the database and yields an empty list.
    	 List<SysDictData> list=new ArrayList<SysDictData>();         

    	 if(StringUtils.isNotBlank(dictType))
    	 {
    		 // One cache key per dictionary type, for example "dictData_chart_type". The same key
    		 // is checked, read and written below.
    		 String key="dictData_"+dictType;
    	      if (redisUtil.hasKey(key))
   	          {
   	              // A cache hit skips the database. The cached list is still sorted below, so the
   	              // returned order does not depend on how it was stored.
   	              list = redisUtil.getBeanList(key, SysDictData.class);
   	          }
    	     else 
    	      {
    	    	  // On a miss, the query asks for entries of this type with the normal status
    	    	  // constant, using the service's ascending-sort select. The result is then
    	    	  // written under the same key so later calls can take the cache path.
    	    	  SysDictData sysDictData=new SysDictData();
    			  sysDictData.setDictType(dictType);
    			  sysDictData.setStatus(ApiConstants.SYS_DICT_STATUS_NORMAL);
    			  list=dictDataService.selectDictDataListSortAsc(sysDictData);
    			  redisUtil.setBeanList(key, list);
    	      }
    	   	   
    	 }
    	
    	 // Comparator.comparing calls compareTo on each getDictSort value, so every entry needs a
    	 // non-null sort value or the sort throws. collect builds a new list, so the list read
    	 // from Redis or the database is not reordered in place.
    	 list=list.stream().sorted(Comparator.comparing(SysDictData::getDictSort)).collect(Collectors.toList());
    	 
		// Reached on both the blank and the non-blank path. The result is never null, because it
		// always comes from the collect above.
		return  list; 
    }
    /** 加载页面分组标签数据--- 结束 ---**/
    
    
    private  EasyUITableDataInfo getEasyUITableDataInfoByLucene(String grainType,String searchType,String searchTypeVal
    		,String searchTypeLable,Integer page, Integer rows, String sort, String order,List<AdvancedRetrievalParams> adrpBook,List<AdvancedRetrievalParams> adrpLiterature
    		,List<AdvancedRetrievalParams> adrpNewspaper,List<AdvancedRetrievalParams> adrpBookX,List<AdvancedRetrievalParams> adrpLiteratureX
    		,List<AdvancedRetrievalParams> adrpNewspaperX,List<AdvancedRetrievalParams> adrpChartX,List<AdvancedRetrievalParams> adrpPeriodicalX
    		,List<AdvancedRetrievalParams> adrpOrg,List<AdvancedRetrievalParams> adrpPersonal,List<AdvancedRetrievalParams> adrpEvent
    		,List<AdvancedRetrievalParams> adrpProduct,List<AdvancedRetrievalParams> adrpGeographical) throws Exception
    {
    	// Chooses, by grainType, the index table name, the facet filters and the fields to
    	// highlight, then delegates to the search method. If grainType matches no branch, the list
    	// stays empty and both names stay "", and the search runs with those values.
    	List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<AdvancedRetrievalParams>();//检索条件
    	String newTableName="";  //表名             	      	  
   	    String highlighterField="";	 //高亮字段
    	// Every branch follows the same order. First the list is started from geneTableNameParams
    	// for the new table name. Then the caller's bucket for that table is appended, and finally
    	// geneOtherParams folds in otherParamMap; its return value replaces the list.
    	if (grainType.equals(LuceneTableNameEnum.bookProperties.getOldTableName()))
    	{
    		String bookType="";
		    String classification="";
		    // searchType holds one facet type, so at most one of bookType or classification is set
		    // and the other stays "". For example, dictType "classification_number-K-History"
		    // gives classification "K" and bookType "".
		    if(searchType.equals("book_type"))
		    {
		    	 bookType=searchTypeVal;
		    }
		    if(searchType.equals("classification_number"))
		    {
		    	classification=searchTypeVal;
		    }  
		    // Both keys are always put into the map, even when empty, so geneOtherParams receives
		    // the same keys on every request for this table.
		    Map<String,String> otherParamMap=new HashMap<String,String>();
		    otherParamMap.put("bookType",bookType);
		    otherParamMap.put("classification",classification);

		    advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.bookProperties.getNewTableName());
     	    advancedRetrievalParamsList.addAll(adrpBook);
     	    advancedRetrievalParamsList = LuceneUtil.geneOtherParams(advancedRetrievalParamsList,otherParamMap);
     	    newTableName=LuceneTableNameEnum.bookProperties.getNewTableName();  //表名  
     	    // Highlight fields use the same "~~~" separator as the request parameters and are
     	    // handed on as one string.
     	    highlighterField="title~~~publisher~~~author~~~classification~~~publishDate~~~publishPlace";//高亮字段
     	   
	    }
    	// Literature properties take the literature_type facet under the key "literatureType", and
    	// classification under "classification" as in the book properties branch.
    	if (grainType.equals(LuceneTableNameEnum.literatureProperties.getOldTableName()))
    	{
    		String literatureType="";
    	    String classification="";
    	    
    	    if(searchType.equals("literature_type"))
    	    {
    	    	literatureType=searchTypeVal;
    	    }
    	    if(searchType.equals("classification_number"))
    	    {
    	    	classification=searchTypeVal;
    	    }   
    	    Map<String,String> otherParamMap=new HashMap<String,String>();
    	    otherParamMap.put("literatureType",literatureType);
    	    otherParamMap.put("classification",classification);
    	    advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.literatureProperties.getNewTableName());
        	advancedRetrievalParamsList.addAll(adrpLiterature);
        	advancedRetrievalParamsList = LuceneUtil.geneOtherParams(advancedRetrievalParamsList,otherParamMap);
        	newTableName=LuceneTableNameEnum.literatureProperties.getNewTableName();   //表名  	
     	    // Only author and title are highlighted for this table.
     	    highlighterField="author~~~title";//高亮字段

    	}
    	// Newspaper properties keep the issued-date facet under the key "issuedDate"; the facet
    	// values come from the issued-year list built in the endpoint.
    	if (grainType.equals(LuceneTableNameEnum.newspaperProperties.getOldTableName()))
    	{
    		String issuedDate="";
     	    String classification="";
     	    if(searchType.equals("issuedDate"))
     	    {
     	    	issuedDate=searchTypeVal;
     	    }
     	    if(searchType.equals("classification_number"))
     	    {
     	    	classification=searchTypeVal;
     	    }    
     	    Map<String,String> otherParamMap=new HashMap<String,String>();
     	    otherParamMap.put("issuedDate",issuedDate);
     	    otherParamMap.put("classification",classification);

     	    advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.newspaperProperties.getNewTableName());
     	    advancedRetrievalParamsList.addAll(adrpNewspaper);
     	    advancedRetrievalParamsList = LuceneUtil.geneOtherParams(advancedRetrievalParamsList,otherParamMap);
     	    newTableName=LuceneTableNameEnum.newspaperProperties.getNewTableName();//表名  
     	    highlighterField="title~~~issuedName~~~issuedPlace";//高亮字段

    	}
    	// The book table adds a language filter and a type filter, and stores the classification
    	// under "primaryClassification" rather than the "classification" key used by the
    	// properties branches.
    	if (grainType.equals(LuceneTableNameEnum.book.getOldTableName()))
    	{
    		String language="";
     	    String type="";
     	    String classification="";
     	    if(searchType.equals("language_type"))
     	    {
     	    	language=searchTypeVal;
     	    }
     	    // The book structure type fills the "type" key; a language_type selection fills
     	    // "language" instead, never both at once.
     	    if(searchType.equals("book_structure_type"))
     	    {
     	    	type=searchTypeVal;
     	    }
     	    if(searchType.equals("classification_number"))
     	    {
     	    	classification=searchTypeVal;
     	    }   
     	     Map<String,String> otherParamMap=new HashMap<String,String>();
     	     otherParamMap.put("language",language);
     	     otherParamMap.put("type",type);
     	     otherParamMap.put("primaryClassification",classification);
      	    
     	     advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.book.getNewTableName());
     	     advancedRetrievalParamsList.addAll(adrpBookX);
     	     advancedRetrievalParamsList = LuceneUtil.geneOtherParams(advancedRetrievalParamsList,otherParamMap);
     	     newTableName=LuceneTableNameEnum.book.getNewTableName(); //表名  
     	     highlighterField="title~~~classification~~~bookAbstract";//高亮字段
     	     
    	}
    	// Follows the book branch's keys but takes its type from literature_structure_type. It
    	// highlights the same three fields as books, bookAbstract included.
    	if (grainType.equals(LuceneTableNameEnum.literature.getOldTableName()))
    	{
    		String language="";
     	    String type="";
     	    String classification="";
     	    if(searchType.equals("language_type"))
     	    {
     	    	language=searchTypeVal;
     	    }
     	    if(searchType.equals("literature_structure_type"))
     	    {
     	    	type=searchTypeVal;
     	    }
     	    if(searchType.equals("classification_number"))
     	    {
     	    	classification=searchTypeVal;
     	    }   
     	     Map<String,String> otherParamMap=new HashMap<String,String>();
     	     otherParamMap.put("language",language);
     	     otherParamMap.put("type",type);
     	     otherParamMap.put("primaryClassification",classification);
      	    
     	     advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.literature.getNewTableName());
     	     advancedRetrievalParamsList.addAll(adrpLiteratureX);
     	     advancedRetrievalParamsList = LuceneUtil.geneOtherParams(advancedRetrievalParamsList,otherParamMap);
     	     newTableName=LuceneTableNameEnum.literature.getNewTableName();   //表名  
       	     highlighterField="title~~~classification~~~bookAbstract";//高亮字段

    	}
    	// The newspaper table reads searchType "issuedDate" but stores the value under the key
    	// "issuedYear", while the newspaperProperties branch keeps "issuedDate".
    	if(grainType.equals(LuceneTableNameEnum.newspaper.getOldTableName()))
    	{
    		String issuedDate="";
     	    String type="";
     	    String classification="";
     	    if(searchType.equals("issuedDate"))
     	    {
     	    	issuedDate=searchTypeVal;
     	    }
     	   
     	    if(searchType.equals("newspaper_structure_type"))
     	    {
     	    	type=searchTypeVal;
     	    }	
     	    if(searchType.equals("classification_number"))
     	    {
     	    	classification=searchTypeVal;
     	    }    
     	    Map<String,String> otherParamMap=new HashMap<String,String>();
     	    otherParamMap.put("issuedYear",issuedDate);
     	    otherParamMap.put("type",type);
     	    otherParamMap.put("primaryClassification",classification);
     	   
     	    advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.newspaper.getNewTableName());
     	    advancedRetrievalParamsList.addAll(adrpNewspaperX);
     	    advancedRetrievalParamsList = LuceneUtil.geneOtherParams(advancedRetrievalParamsList,otherParamMap);
     	    newTableName=LuceneTableNameEnum.newspaper.getNewTableName();//表名  	
     	    highlighterField="title~~~classification~~~newspaperAbstract";//高亮字段

    	}
    	// Charts filter by chart_type value and classification, and highlight only title and
    	// classification.
    	if(grainType.equals(LuceneTableNameEnum.chart.getOldTableName()))
    	{
    		String type="";
     	    String classification="";
     	    if(searchType.equals("chart_type"))
     	    {
     	    	type=searchTypeVal;
     	    }
     	    if(searchType.equals("classification_number"))
     	    {
     	    	classification=searchTypeVal;
     	    }    
     	    Map<String,String> otherParamMap=new HashMap<String,String>();
     	    otherParamMap.put("type",type);
     	    otherParamMap.put("primaryClassification",classification);

     	    advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.chart.getNewTableName());
     	    advancedRetrievalParamsList.addAll(adrpChartX);
     	    advancedRetrievalParamsList = LuceneUtil.geneOtherParams(advancedRetrievalParamsList,otherParamMap);
     	    newTableName=LuceneTableNameEnum.chart.getNewTableName();  //表名 
       	    highlighterField="title~~~classification";//高亮字段

    	}
    	// Periodicals filter by periodical_structure_type value and classification, using the
    	// periodical bucket that the field loop filled a second time.
    	if(grainType.equals(LuceneTableNameEnum.periodical.getOldTableName()))
    	{
    		String type="";
     	    String classification="";
     	    if(searchType.equals("periodical_structure_type"))
     	    {
     	    	type=searchTypeVal;
     	    }
     	    if(searchType.equals("classification_number"))
     	    {
     	    	classification=searchTypeVal;
     	    }    
     	    Map<String,String> otherParamMap=new HashMap<String,String>();
     	    otherParamMap.put("type",type);
     	    otherParamMap.put("primaryClassification",classification);

     	    advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.periodical.getNewTableName());
     	    advancedRetrievalParamsList.addAll(adrpPeriodicalX);
     	    advancedRetrievalParamsList = LuceneUtil.geneOtherParams(advancedRetrievalParamsList,otherParamMap);
     	    newTableName=LuceneTableNameEnum.periodical.getNewTableName();   //表名 
     	    highlighterField="title~~~classification~~~periodicalAbstract";//高亮字段

    	}
    	// Organisations have a single filter, type. Unlike most branches, it takes the facet
    	// label, not its value.
    	if(grainType.equals(LuceneTableNameEnum.org.getOldTableName()))
    	{
    		String  type="";
     	    if(searchType.equals("org_type"))
     	    {
     	    	// For dictType "org_type-3-Museum" the type filter becomes "Museum", not "3".
     	    	type=searchTypeLable;
     	    }
     	    Map<String,String> otherParamMap=new HashMap<String,String>();
     	    otherParamMap.put("type",type);
     	    advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.org.getNewTableName());
     	    advancedRetrievalParamsList.addAll(adrpOrg);
     	    advancedRetrievalParamsList = LuceneUtil.geneOtherParams(advancedRetrievalParamsList,otherParamMap);
     	    newTableName=LuceneTableNameEnum.org.getNewTableName(); //表名 
     	    highlighterField="chiOrganizationName~~~type~~~description";//高亮字段

    	}
    	// People are filtered by period, also taken from the facet label.
    	if(grainType.equals(LuceneTableNameEnum.personal.getOldTableName()))
    	{
    		String  period="";
     	    if(searchType.equals("times_type"))
     	    {
     	    	period=searchTypeLable;
     	    }
     	    Map<String,String> otherParamMap=new HashMap<String,String>();
     	    otherParamMap.put("period",period);
     	    advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.personal.getNewTableName());
     	    advancedRetrievalParamsList.addAll(adrpPersonal);
     	    advancedRetrievalParamsList = LuceneUtil.geneOtherParams(advancedRetrievalParamsList,otherParamMap);
     	    newTableName=LuceneTableNameEnum.personal.getNewTableName(); //表名 
     	    highlighterField="personalName~~~variantPersonalName";//高亮字段

    	}
    	if(grainType.equals(LuceneTableNameEnum.event.getOldTableName()))
    	{
    		String  place="";
    		String  type="";
     	    // Place filters by value while type filters by label. Because each place facet carries
     	    // the same text as label and value, the place filter equals the displayed place text.
     	    if(searchType.equals("place"))
     	    {
     	    	place=searchTypeVal;
     	    }
     	    if(searchType.equals("event_type"))
     	    {
     	    	type=searchTypeLable;
     	    }
     	    Map<String,String> otherParamMap=new HashMap<String,String>();
     	    otherParamMap.put("place",place);
     	    otherParamMap.put("type",type);
     	    advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.event.getNewTableName());
     	    advancedRetrievalParamsList.addAll(adrpEvent);
     	    advancedRetrievalParamsList = LuceneUtil.geneOtherParams(advancedRetrievalParamsList,otherParamMap);
     	    newTableName=LuceneTableNameEnum.event.getNewTableName();   //表名 
     	    highlighterField="chiEventName~~~abbreviatedEventName~~~type";//高亮字段

    	}
    	if(grainType.equals(LuceneTableNameEnum.product.getOldTableName()))
    	{
    		String  originPlace="";
    		String  type="";
     	    // Origin place filters by value and product type by label, mirroring the event branch.
     	    if(searchType.equals("originPlace"))
     	    {
     	    	originPlace=searchTypeVal;
     	    }
     	    if(searchType.equals("product_type"))
     	    {
     	    	type=searchTypeLable;
     	    }
     	    Map<String,String> otherParamMap=new HashMap<String,String>();
     	    otherParamMap.put("originPlace",originPlace);
     	    otherParamMap.put("type",type);
     	    advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.product.getNewTableName());
     	    advancedRetrievalParamsList.addAll(adrpProduct);
     	    advancedRetrievalParamsList = LuceneUtil.geneOtherParams(advancedRetrievalParamsList,otherParamMap);
     	    newTableName=LuceneTableNameEnum.product.getNewTableName(); //表名 
     	    highlighterField="productName~~~type~~~originPlace";//高亮字段

    	}
    	if(grainType.equals(LuceneTableNameEnum.geographical.getOldTableName()))
    	{
    		String  administrativeLevel="";
     	    if(searchType.equals("administrative_level"))
     	    {
     	    	// Administrative level filters by the facet value, unlike the label-based filters
     	    	// of the org and personal branches.
     	    	administrativeLevel=searchTypeVal;
     	    }
     	    Map<String,String> otherParamMap=new HashMap<String,String>();
     	    otherParamMap.put("administrativeLevel",administrativeLevel);
     	    advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.geographical.getNewTableName());
     	    advancedRetrievalParamsList.addAll(adrpGeographical);
     	    advancedRetrievalParamsList = LuceneUtil.geneOtherParams(advancedRetrievalParamsList,otherParamMap);
     	    newTableName=LuceneTableNameEnum.geographical.getNewTableName(); //表名  
     	    highlighterField="geographicalName~~~variantGeographicalName~~~abbreviatedGeographicalName~~~administrativeLevel";//高亮字段

    	}
    	
    	 //根据Lucene获得数据
        EasyUITableDataInfo easyUITableDataInfo = getEasyUITableDataInfoByLuceneMethod(page, rows, sort, order, advancedRetrievalParamsList,newTableName,highlighterField);
       
		// Exactly one search call is made, whichever branch ran or none did.
		return  easyUITableDataInfo;//返回结果集合
    }
	
	
	
    
    /**
     * @describe 根据Lucene获得数据
     * @param page  页码
     * @param rows  每页数量
     * @param sort  排序字段
     * @param order 升序倒序
     * @param advancedRetrievalParamsList 检索条件
     * @param newTableName 表名
     * @param highlighterField 高亮字段（多个以~~~分隔）
     * @return 带高亮的分页数据
     */
    private  EasyUITableDataInfo getEasyUITableDataInfoByLuceneMethod(Integer page, Integer rows, String sort,
                                                                String order, List<AdvancedRetrievalParams> advancedRetrievalParamsList,String newTableName
                                                                ,String highlighterField) throws Exception {

       //字段排序处理
       Sort luceneSort = LuceneUtil.geneSort(sort, order);
       //根据过滤条件，生成lucene的查询条件
       Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
       //生成查询历史记录
       SearchHistoryDTO searchHistoryDTO=SearchHistoryUtil.ofSearchHistory(getRequest(), NavigationEnum.home,newTableName, advancedRetrievalParamsList);
       //发布事件---记录搜索历史数据
       applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));
       
       // 检查是否需要重新打开，lucene的打开索引的机制，相当于一个当前版本的视图
       searcherManager.maybeRefresh();
       // maybeRefresh just before this line lets the search see index changes committed since the
       // last refresh. acquire sits outside the try, so release in finally runs only for a
       // searcher that was actually obtained. The history event is published before this point, so
       // a search that later throws is still recorded.
       IndexSearcher indexSearcher = searcherManager.acquire();
       // Everything that uses indexSearcher stays inside this try, so the searcher is released
       // even when highlighting or paging throws.
       try {
       //开启高亮的支持
       // 创建QueryScorer 显示得分高的片段
       QueryScorer scorer = new QueryScorer(higherQuery);
       // 设置html高亮标签
       SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
       // 创建高亮器
       Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
       // 根据查询条件截取最佳匹配片段
       highlighter.setTextFragmenter(new SimpleFragmenter(30));
       // The helper receives the query, page, rows and sort together with the highlighter. The
       // highlighter wraps matched terms in a red font tag and uses QueryScorer on the same query
       // to pick fragments of about 30 characters.
       EasyUITableDataInfo easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlight(higherQuery, indexSearcher, page
               , rows, luceneSort,newTableName,highlighterField, highlighter);
        return easyUITableDataInfo;
       } finally {
           // Each acquire must be matched by exactly one release; otherwise the SearcherManager
           // cannot close old readers after a refresh.
           searcherManager.release(indexSearcher);
       }
    }
    
    
    /**
     * Database-backed counterpart of the Lucene path. It puts paging and sort values on the
     * current request, starts paging, then fills an entity criteria object for grainType and lists
     * it through the matching service. Each entity receives its condition bucket under
     * "additionalRetrievalParams" in its params map.
     */
    private  EasyUITableDataInfo getEasyUITableDataInfoBySql(String grainType,String searchType,String searchTypeVal
    		,String searchTypeLable,Integer page, Integer rows, String sort, String order,List<AdvancedRetrievalParams> adrpBook,List<AdvancedRetrievalParams> adrpLiterature
    		,List<AdvancedRetrievalParams> adrpNewspaper,List<AdvancedRetrievalParams> adrpBookX,List<AdvancedRetrievalParams> adrpLiteratureX
    		,List<AdvancedRetrievalParams> adrpNewspaperX,List<AdvancedRetrievalParams> adrpChartX,List<AdvancedRetrievalParams> adrpPeriodicalX
    		,List<AdvancedRetrievalParams> adrpOrg,List<AdvancedRetrievalParams> adrpPersonal,List<AdvancedRetrievalParams> adrpEvent
    		,List<AdvancedRetrievalParams> adrpProduct,List<AdvancedRetrievalParams> adrpGeographical)
    {
    	// The current request is written to below, so this method must run within a servlet
    	// request.
    	HttpServletRequest request=getRequest();
    
    	
    	// page, rows, sort and order are set as request attributes before easyUIStartPage is
    	// called; that call takes no arguments.
    	request.setAttribute("page",page);
    	request.setAttribute("rows",rows);
    	request.setAttribute("sort",sort);
    	request.setAttribute("order",order);
    	// Paging starts once, before any branch, and each branch that runs makes one list query.
    	easyUIStartPage();
    	EasyUITableDataInfo easyUITableDataInfo=new EasyUITableDataInfo();
    	// The first three branches compare grainType with literal codes using equals. The rest use
    	// contains, so one grainType can enter several branches, and the last branch to run
    	// decides the result.
    	if(grainType.equals("1"))//图书
    	{
    		BookProperties bookProperties=new BookProperties();
    		Map<String, Object> mapParams = new HashMap<>();
			mapParams.put("additionalRetrievalParams",adrpBook);
			bookProperties.setParams(mapParams);
			
    		if(searchType.equals("book_type"))
    		{
    			bookProperties.setBookType(searchTypeVal);
    		}
    		if(searchType.equals("classification_number"))
    		{
    			bookProperties.setClassificationCode(searchTypeVal);
    		}
    		 // Properties rows are filtered by the release constant only. The temp entities below
    		 // additionally set delFlag "0".
    		 bookProperties.setIsRelease(ApiConstants.ISRELEASE_YES); //未封存
    		List<BookProperties> bookPropertiesList=bookPropertiesService.selectBookPropertiesList(bookProperties);
        	easyUITableDataInfo=getEasyUIDataTable(bookPropertiesList);
    	}
    	if(grainType.equals("6"))//文献
    	{
    		LiteratureProperties temp=new LiteratureProperties();
    		Map<String, Object> mapParams = new HashMap<>();
			mapParams.put("additionalRetrievalParams",adrpLiterature);
			temp.setParams(mapParams);
			
    		if(searchType.equals("literature_type"))
    		{
    			temp.setEditionType(searchTypeVal);
    		}
    		if(searchType.equals("classification_number"))
    		{
    			temp.setClassificationCode(searchTypeVal);
    		}
    		 temp.setIsRelease(ApiConstants.ISRELEASE_YES);  //未封存
     		List<LiteratureProperties> tempList=literaturePropertiesService.selectLiteraturePropertiesList(temp);
         	easyUITableDataInfo=getEasyUIDataTable(tempList);
    	}
    	
    	if(grainType.equals("25"))//报纸
    	{
    		NewspaperProperties temp=new NewspaperProperties();
    		Map<String, Object> mapParams = new HashMap<>();
			mapParams.put("additionalRetrievalParams",adrpNewspaper);
			temp.setParams(mapParams);
			
    		if(searchType.equals("classification_number"))
    		{
    			temp.setClassificationCode(searchTypeVal);
    		}
    		if(searchType.equals("issuedDate"))
    		{
    			temp.setIssuedDate(searchTypeVal);
    		}
    		 temp.setIsRelease(ApiConstants.ISRELEASE_YES);  //未封存
     		List<NewspaperProperties> tempList=newspaperPropertiesService.selectNewspaperPropertiesList(temp);
         	easyUITableDataInfo=getEasyUIDataTable(tempList);
    	}
    	// Because this uses contains rather than equals, any grainType with "book" anywhere in it
    	// takes this branch.
    	if(grainType.contains("book"))//图书（updateTemp）
    	{
    		BookTemp temp=new BookTemp();
    		Map<String, Object> mapParams = new HashMap<>();
			mapParams.put("additionalRetrievalParams",adrpBookX);
			temp.setParams(mapParams);
			
    		if(searchType.equals("classification_number"))
    		{
    			temp.setClassificationCode(searchTypeVal);
    		}
    		if(searchType.equals("language_type"))
    		{
    			temp.setLanguageType(searchTypeVal);
    		}
    		if(searchType.equals("book_structure_type"))
    		{
    			temp.setType(searchTypeVal);
    		}
    		// Temp rows need delFlag "0" as well as the release constant.
    		temp.setDelFlag("0");
    		 temp.setIsRelease(ApiConstants.ISRELEASE_YES);  //未封存
     		List<BookTemp> tempList=bookTempService.selectBookTempList(temp);
         	easyUITableDataInfo=getEasyUIDataTable(tempList);
    	}
    	if(grainType.contains("literature"))//文献（updateTemp）
    	{
    		LiteratureTemp temp=new LiteratureTemp();
    		Map<String, Object> mapParams = new HashMap<>();
			mapParams.put("additionalRetrievalParams",adrpLiteratureX);
			temp.setParams(mapParams);
			
    		if(searchType.equals("classification_number"))
    		{
    			temp.setClassificationCode(searchTypeVal);
    		}
    		if(searchType.equals("language_type"))
    		{
    			temp.setLanguageType(searchTypeVal);
    		}
    		if(searchType.equals("literature_structure_type"))
    		{
    			temp.setType(searchTypeVal);
    		}
    		temp.setDelFlag("0");
    		 temp.setIsRelease(ApiConstants.ISRELEASE_YES);  //未封存
     		List<LiteratureTemp> tempList=literatureTempService.selectLiteratureTempList(temp);
         	easyUITableDataInfo=getEasyUIDataTable(tempList);
    	}
    	if(grainType.contains("newspaper"))//报纸（updateTemp）
    	{
    		NewspaperTemp temp=new NewspaperTemp();
    		Map<String, Object> mapParams = new HashMap<>();
			mapParams.put("additionalRetrievalParams",adrpNewspaperX);
			temp.setParams(mapParams);
			
    		if(searchType.equals("classification_number"))
    		{
    			temp.setClassificationCode(searchTypeVal);
    		}
    		// The issuedDate facet is written to issuedYear on NewspaperTemp, matching the
    		// "issuedYear" key of the Lucene newspaper branch.
    		if(searchType.equals("issuedDate"))
    		{
    			temp.setIssuedYear(searchTypeVal);
    		}
    		if(searchType.equals("newspaper_structure_type"))
    		{
    			temp.setType(searchTypeVal);
    		}
    		temp.setDelFlag("0");
    		 temp.setIsRelease(ApiConstants.ISRELEASE_YES);  //未封存
     		List<NewspaperTemp> tempList=newspaperTempService.selectNewspaperTempList(temp);
         	easyUITableDataInfo=getEasyUIDataTable(tempList);
    	}
    	
    	// Chart rows are selected when grainType contains "image_table".
    	if(grainType.contains("image_table"))//图表（updateTemp）
    	{
    		ChartTemp temp=new ChartTemp();
    		Map<String, Object> mapParams = new HashMap<>();
			mapParams.put("additionalRetrievalParams",adrpChartX);
			temp.setParams(mapParams);
			
    		if(searchType.equals("classification_number"))
    		{
    			temp.setClassificationCode(searchTypeVal);
    		}
    		if(searchType.equals("chart_type"))
    		{
    			temp.setType(searchTypeVal);
    		}
    		temp.setDelFlag("0");
    		 temp.setIsRelease(ApiConstants.ISRELEASE_YES);  //未封存
     		List<ChartTemp> tempList=chartTempService.selectChartTempList(temp);
         	easyUITableDataInfo=getEasyUIDataTable(tempList);
    	}
    	
    	// Periodical rows are selected when grainType contains "magazine".
    	if(grainType.contains("magazine"))//期刊（updateTemp）
    	{
    		PeriodicalTemp temp=new PeriodicalTemp();
    		Map<String, Object> mapParams = new HashMap<>();
			mapParams.put("additionalRetrievalParams",adrpPeriodicalX);
			temp.setParams(mapParams);
			
    		if(searchType.equals("classification_number"))
    		{
    			// PeriodicalTemp takes the classification through setClassification, whereas the
    			// other entities use setClassificationCode.
    			temp.setClassification(searchTypeVal);
    		}
    		if(searchType.equals("periodical_structure_type"))
    		{
    			temp.setType(searchTypeVal);
    		}
    		// Periodical rows are filtered by delFlag only; this branch sets no release flag,
    		// unlike the other temp branches.
    		temp.setDelFlag("0");
    		List<PeriodicalTemp> tempList=periodicalTempService.selectPeriodicalTempList(temp);
         	easyUITableDataInfo=getEasyUIDataTable(tempList);
    	}
    	
    	
    	if(grainType.contains("organization"))//组织
    	{
    		OrgTemp temp=new OrgTemp();
    		Map<String, Object> mapParams = new HashMap<>();
			mapParams.put("additionalRetrievalParams",adrpOrg);
			temp.setParams(mapParams);
			
    		if(searchType.equals("org_type"))
    		{
    			// Organisation type is set from the facet label, as in the Lucene branch.
    			temp.setType(searchTypeLable);
    		}
    		temp.setDelFlag("0");
    		 temp.setIsRelease(ApiConstants.ISRELEASE_YES);  //未封存
     		List<OrgTemp> tempList=orgTempService.selectOrgTempList(temp);
         	easyUITableDataInfo=getEasyUIDataTable(tempList);
    	}
    	
    	if(grainType.contains("personal"))//人物
    	{
    		PersonalTemp temp=new PersonalTemp();
    		Map<String, Object> mapParams = new HashMap<>();
			mapParams.put("additionalRetrievalParams",adrpPersonal);
			temp.setParams(mapParams);
			
    		if(searchType.equals("times_type"))
    		{
    			temp.setPeriod(searchTypeLable);
    		}
    		temp.setDelFlag("0");
    		 temp.setIsRelease(ApiConstants.ISRELEASE_YES);  //未封存
     		List<PersonalTemp> tempList=personalTempService.selectPersonalTempList(temp);
         	easyUITableDataInfo=getEasyUIDataTable(tempList);
    	}
    	
    	if(grainType.contains("event"))//事件
    	{
    		EventTemp temp=new EventTemp();
    		Map<String, Object> mapParams = new HashMap<>();
			mapParams.put("additionalRetrievalParams",adrpEvent);
			temp.setParams(mapParams);
			
    		if(searchType.equals("place"))//dict_value
    		{
    			temp.setPlace(searchTypeVal);
    		}
    		if(searchType.equals("event_type"))
    		{
    			// Event type uses the label, while place above uses the value.
    			temp.setType(searchTypeLable);
    		}
    		temp.setDelFlag("0");
    		 temp.setIsRelease(ApiConstants.ISRELEASE_YES);  //未封存
     		List<EventTemp> tempList=eventTempService.selectEventTempList(temp);
         	easyUITableDataInfo=getEasyUIDataTable(tempList);
    	}
    	
    	if(grainType.contains("product"))//产品
    	{
    		ProductTemp temp=new ProductTemp();
    		Map<String, Object> mapParams = new HashMap<>();
			mapParams.put("additionalRetrievalParams",adrpProduct);
			temp.setParams(mapParams);
			
    		if(searchType.equals("originPlace"))
    		{
    			temp.setOriginPlace(searchTypeVal);
    		}
    		if(searchType.equals("product_type"))
    		{
    			temp.setType(searchTypeLable);
    		}
    		temp.setDelFlag("0");
    		 temp.setIsRelease(ApiConstants.ISRELEASE_YES);  //未封存
     		List<ProductTemp> tempList=productTempService.selectProductTempList(temp);
         	easyUITableDataInfo=getEasyUIDataTable(tempList);
    	}
    	
    	if(grainType.contains("geographical"))//地理
    	{
    		GeographicalTemp temp=new GeographicalTemp();
    		Map<String, Object> mapParams = new HashMap<>();
			mapParams.put("additionalRetrievalParams",adrpGeographical);
			temp.setParams(mapParams);
			
    		if(searchType.equals("administrative_level"))
    		{
    			// Administrative level is set from the facet label here, whereas the Lucene
    			// geographical branch filters by the value.
    			temp.setAdministrativeLevel(searchTypeLable);
    		}
    		temp.setDelFlag("0");
    		 temp.setIsRelease(ApiConstants.ISRELEASE_YES);  //未封存
     		List<GeographicalTemp> tempList=geographicalTempService.selectGeographicalTempList(temp);
         	easyUITableDataInfo=getEasyUIDataTable(tempList);
    	}
		// When grainType matches no branch, the empty EasyUITableDataInfo created before the
		// branches is returned.
		return easyUITableDataInfo;
    }
	
	
}
