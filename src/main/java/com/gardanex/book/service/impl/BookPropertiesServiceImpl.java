/*
 * Manages book-kind records (BookProperties), each tied by a sourceId to its volumes, chapters,
 * charts, knowledge entries and relations stored in many other tables. Most methods pass straight
 * through to BookPropertiesMapper. The larger flows do more. Listing and unlisting cascade
 * isRelease by sourceId and add or remove Lucene documents through the shared IndexWriter. Batch
 * delete cascades delFlag to every dependent table. A template-driven edit deletes child rows,
 * updates the main row, propagates a changed title and re-inserts child rows. A recount refreshes
 * the stored totals. The multi-table methods run inside Spring transactions, so their mapper
 * writes commit or roll back together.
 */
package com.gardanex.book.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.book.domain.Book;
import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.domain.BookTemp;
import com.gardanex.book.mapper.BookChartMapper;
import com.gardanex.book.mapper.BookChartRefMapper;
import com.gardanex.book.mapper.BookClassificationMapper;
import com.gardanex.book.mapper.BookContentMapper;
import com.gardanex.book.mapper.BookContributorMapper;
import com.gardanex.book.mapper.BookEventMapper;
import com.gardanex.book.mapper.BookEventRefMapper;
import com.gardanex.book.mapper.BookGeographicalMapper;
import com.gardanex.book.mapper.BookGeographicalRefMapper;
import com.gardanex.book.mapper.BookKeywordMapper;
import com.gardanex.book.mapper.BookLanguageMapper;
import com.gardanex.book.mapper.BookMapper;
import com.gardanex.book.mapper.BookNotesMapper;
import com.gardanex.book.mapper.BookOrgMapper;
import com.gardanex.book.mapper.BookOrgRefMapper;
import com.gardanex.book.mapper.BookOtherTitleMapper;
import com.gardanex.book.mapper.BookParallelTitleMapper;
import com.gardanex.book.mapper.BookPartChartMapper;
import com.gardanex.book.mapper.BookPartChartRefMapper;
import com.gardanex.book.mapper.BookPartContentMapper;
import com.gardanex.book.mapper.BookPartEventMapper;
import com.gardanex.book.mapper.BookPartEventRefMapper;
import com.gardanex.book.mapper.BookPartGeographicalMapper;
import com.gardanex.book.mapper.BookPartGeographicalRefMapper;
import com.gardanex.book.mapper.BookPartMapper;
import com.gardanex.book.mapper.BookPartOrgMapper;
import com.gardanex.book.mapper.BookPartOrgRefMapper;
import com.gardanex.book.mapper.BookPartPersonalMapper;
import com.gardanex.book.mapper.BookPartPersonalRefMapper;
import com.gardanex.book.mapper.BookPersonalMapper;
import com.gardanex.book.mapper.BookPersonalRefMapper;
import com.gardanex.book.mapper.BookPropertiesMapper;
import com.gardanex.book.mapper.BookTempMapper;
import com.gardanex.book.mapper.BookVolumeFileMapper;
import com.gardanex.book.mapper.BookVolumeMapper;
import com.gardanex.book.service.IBookPropertiesService;
import com.gardanex.chart.common.IChartCommonService;
import com.gardanex.chart.domain.Chart;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.mapper.ChartClassificationMapper;
import com.gardanex.chart.mapper.ChartContentMapper;
import com.gardanex.chart.mapper.ChartContributorMapper;
import com.gardanex.chart.mapper.ChartEventMapper;
import com.gardanex.chart.mapper.ChartEventRefMapper;
import com.gardanex.chart.mapper.ChartGeographicalMapper;
import com.gardanex.chart.mapper.ChartGeographicalRefMapper;
import com.gardanex.chart.mapper.ChartKeywordMapper;
import com.gardanex.chart.mapper.ChartLanguageMapper;
import com.gardanex.chart.mapper.ChartLocationMapper;
import com.gardanex.chart.mapper.ChartMapper;
import com.gardanex.chart.mapper.ChartNotesMapper;
import com.gardanex.chart.mapper.ChartOrgMapper;
import com.gardanex.chart.mapper.ChartOrgRefMapper;
import com.gardanex.chart.mapper.ChartOtherTitleMapper;
import com.gardanex.chart.mapper.ChartParallelTitleMapper;
import com.gardanex.chart.mapper.ChartPersonalMapper;
import com.gardanex.chart.mapper.ChartPersonalRefMapper;
import com.gardanex.chart.mapper.ChartTempMapper;
import com.gardanex.common.constant.ResourceTypeConstants;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.knowledge.common.service.IKnowledgeEventCommonService;
import com.gardanex.knowledge.common.service.IKnowledgeGeographicalCommonService;
import com.gardanex.knowledge.common.service.IKnowledgeObjectCommonService;
import com.gardanex.knowledge.common.service.IKnowledgeOrgCommonService;
import com.gardanex.knowledge.common.service.IKnowledgePersonalCommonService;
import com.gardanex.knowledge.common.service.IKnowledgeProductCommonService;
import com.gardanex.knowledge.common.service.IKnowledgeWorkCommonService;
import com.gardanex.knowledge.event.domain.Event;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.event.mapper.EventAbbreviateMapper;
import com.gardanex.knowledge.event.mapper.EventAchievementMapper;
import com.gardanex.knowledge.event.mapper.EventDesMapper;
import com.gardanex.knowledge.event.mapper.EventMapper;
import com.gardanex.knowledge.event.mapper.EventMergeMapper;
import com.gardanex.knowledge.event.mapper.EventPersonalMapper;
import com.gardanex.knowledge.event.mapper.EventPersonalRefMapper;
import com.gardanex.knowledge.event.mapper.EventPlaceMapper;
import com.gardanex.knowledge.event.mapper.EventSourceMapper;
import com.gardanex.knowledge.event.mapper.EventTempMapper;
import com.gardanex.knowledge.geographical.domain.Geographical;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.geographical.mapper.GeographicalAbbreviateMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalAzimuthMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalCoordinateMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalEvolutionMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalJurisdictionMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalMergeMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalSourceMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalSubjectionMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalTempMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalVariantNameMapper;
import com.gardanex.knowledge.object.domain.ObjectTemp;
import com.gardanex.knowledge.object.mapper.ObjectInfoMapper;
import com.gardanex.knowledge.object.mapper.ObjectTempMapper;
import com.gardanex.knowledge.organization.domain.Org;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.organization.mapper.OrgAbbreviateMapper;
import com.gardanex.knowledge.organization.mapper.OrgAchievementMapper;
import com.gardanex.knowledge.organization.mapper.OrgAddrMapper;
import com.gardanex.knowledge.organization.mapper.OrgDesMapper;
import com.gardanex.knowledge.organization.mapper.OrgEventMapper;
import com.gardanex.knowledge.organization.mapper.OrgEventRefMapper;
import com.gardanex.knowledge.organization.mapper.OrgMapper;
import com.gardanex.knowledge.organization.mapper.OrgMergeMapper;
import com.gardanex.knowledge.organization.mapper.OrgNextMapper;
import com.gardanex.knowledge.organization.mapper.OrgNextRefMapper;
import com.gardanex.knowledge.organization.mapper.OrgPersonalMapper;
import com.gardanex.knowledge.organization.mapper.OrgPersonalRefMapper;
import com.gardanex.knowledge.organization.mapper.OrgPrevMapper;
import com.gardanex.knowledge.organization.mapper.OrgPrevRefMapper;
import com.gardanex.knowledge.organization.mapper.OrgSourceMapper;
import com.gardanex.knowledge.organization.mapper.OrgTempMapper;
import com.gardanex.knowledge.personal.domain.Personal;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.mapper.PersonalBiographyMapper;
import com.gardanex.knowledge.personal.mapper.PersonalEmploymentMapper;
import com.gardanex.knowledge.personal.mapper.PersonalKinshipMapper;
import com.gardanex.knowledge.personal.mapper.PersonalKinshipRefMapper;
import com.gardanex.knowledge.personal.mapper.PersonalMapper;
import com.gardanex.knowledge.personal.mapper.PersonalNationalityMapper;
import com.gardanex.knowledge.personal.mapper.PersonalNativePlaceMapper;
import com.gardanex.knowledge.personal.mapper.PersonalNonKinshipMapper;
import com.gardanex.knowledge.personal.mapper.PersonalNonKinshipRefMapper;
import com.gardanex.knowledge.personal.mapper.PersonalNotesMapper;
import com.gardanex.knowledge.personal.mapper.PersonalSourceMapper;
import com.gardanex.knowledge.personal.mapper.PersonalTempMapper;
import com.gardanex.knowledge.personal.mapper.PersonalVariantNameMapper;
import com.gardanex.knowledge.personal.mapper.PersonalWritingMapper;
import com.gardanex.knowledge.product.domain.Product;
import com.gardanex.knowledge.product.domain.ProductTemp;
import com.gardanex.knowledge.product.mapper.ProductDesMapper;
import com.gardanex.knowledge.product.mapper.ProductMapper;
import com.gardanex.knowledge.product.mapper.ProductTempMapper;
import com.gardanex.knowledge.product.mapper.ProductYieldMapper;
import com.gardanex.knowledge.relation.domain.Relation;
import com.gardanex.knowledge.relation.mapper.RelationMapper;
import com.gardanex.knowledge.work.domain.WorkTemp;
import com.gardanex.knowledge.work.mapper.WorkMapper;
import com.gardanex.knowledge.work.mapper.WorkTempMapper;
import com.gardanex.lucene.manager.AsyncLuceneManager;
import com.gardanex.lucene.manager.factory.AsyncLuceneFactory;
import com.gardanex.lucene.util.LuceneIndexUtil;
import com.gardanex.template.domain.TptResourcePool;
import com.gardanex.template.domain.TptTemplateField;
import com.gardanex.template.mapper.TptResourcePoolMapper;
import com.gardanex.template.mapper.TptTemplateContentMapper;
import com.gardanex.template.mapper.TptTemplateFieldMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.TermQuery;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("bookPropertiesServiceImpl")
public class BookPropertiesServiceImpl implements IBookPropertiesService {

	/**
	 * Used only by updateBookRelationNum, which logs each sourceId it starts to recount.
	 */
	public static final Logger log = LoggerFactory.getLogger(BookPropertiesServiceImpl.class);

	/**
	 * Mapper for the book-kind table itself; every public method of the service goes through it at
	 * least once.
	 */
	@Autowired
	private BookPropertiesMapper bookPropertiesMapper;

	/**
	 * Chapter (main and temp) and volume mappers. Listing, batch delete, title propagation and the
	 * recount all reach them by sourceId.
	 */
	@Autowired
	private BookMapper bookMapper;
	@Autowired
	private BookTempMapper bookTempMapper;
	@Autowired
	private BookVolumeMapper bookVolumeMapper;
	@Autowired
	private BookVolumeFileMapper bookVolumeFileMapper;

	/**
	 * Supplies the chart count stored on the book, the chart list re-indexed on listing, and the
	 * chart isRelease and delFlag cascades.
	 */
	@Autowired
	private ChartTempMapper chartTempMapper;

	/**
	 * Book-level link tables. The delFlag cascade and the title rename use them all. The chart,
	 * personal, org, event and geographical ones also supply per-chapter counts in the recount.
	 */
	@Autowired
	private BookChartMapper bookChartMapper;
	@Autowired
	private BookChartRefMapper bookChartRefMapper;
	@Autowired
	private ChartMapper chartMapper;
	@Autowired
	private BookClassificationMapper bookClassificationMapper;
	@Autowired
	private BookContentMapper bookContentMapper;
	@Autowired
	private BookContributorMapper bookContributorMapper;
	@Autowired
	private BookEventRefMapper bookEventRefMapper;
	@Autowired
	private BookEventMapper bookEventMapper;
	@Autowired
	private BookGeographicalRefMapper bookGeographicalRefMapper;
	@Autowired
	private BookGeographicalMapper bookGeographicalMapper;
	@Autowired
	private BookKeywordMapper bookKeywordMapper;
	@Autowired
	private BookLanguageMapper bookLanguageMapper;
	@Autowired
	private BookNotesMapper bookNotesMapper;
	@Autowired
	private BookOrgRefMapper bookOrgRefMapper;
	@Autowired
	private BookOrgMapper bookOrgMapper;
	@Autowired
	private BookOtherTitleMapper bookOtherTitleMapper;
	@Autowired
	private BookParallelTitleMapper bookParallelTitleMapper;

	/**
	 * Chapter-part link tables. They are touched only by the delFlag cascade and by the title
	 * rename in the template-driven edit.
	 */
	@Autowired
	private BookPartMapper bookPartMapper;
	@Autowired
	private BookPartChartMapper bookPartChartMapper;
	@Autowired
	private BookPartChartRefMapper bookPartChartRefMapper;
	@Autowired
	private BookPartContentMapper bookPartContentMapper;
	@Autowired
	private BookPartEventMapper bookPartEventMapper;
	@Autowired
	private BookPartEventRefMapper bookPartEventRefMapper;
	@Autowired
	private BookPartGeographicalMapper bookPartGeographicalMapper;
	@Autowired
	private BookPartGeographicalRefMapper bookPartGeographicalRefMapper;
	@Autowired
	private BookPartOrgMapper bookPartOrgMapper;
	@Autowired
	private BookPartOrgRefMapper bookPartOrgRefMapper;
	@Autowired
	private BookPartPersonalMapper bookPartPersonalMapper;
	@Autowired
	private BookPartPersonalRefMapper bookPartPersonalRefMapper;
	@Autowired
	private BookPersonalRefMapper bookPersonalRefMapper;
	@Autowired
	private BookPersonalMapper bookPersonalMapper;

	/**
	 * Cross-module services. They are called only when an edit changes the book title, to rename
	 * the source name recorded in product, work, object, personal, event, org, geographical and
	 * chart rows.
	 */
	@Autowired
	private IKnowledgeProductCommonService knowledgeProductCommonService;
	@Autowired
	private IKnowledgeWorkCommonService knowledgeWorkCommonService;
	@Autowired
	private IKnowledgeObjectCommonService knowledgeObjectCommonService;
	@Autowired
	private IKnowledgePersonalCommonService knowledgePersonalCommonService;
	@Autowired
	private IKnowledgeEventCommonService knowledgeEventCommonService;
	@Autowired
	private IKnowledgeGeographicalCommonService knowledgeGeographicalCommonService;
	@Autowired
	private IKnowledgeOrgCommonService knowledgeOrgCommonService;
	@Autowired
	private IChartCommonService chartCommonService;
	
	/**
	 * Temp and main mapper pairs for each knowledge type. Both members of a pair receive the same
	 * isRelease or delFlag change, so the temp and main copies stay in step.
	 */
	@Autowired
	private PersonalTempMapper personalTempMapper;
	@Autowired
	private PersonalMapper personalMapper;
	@Autowired
	private GeographicalTempMapper geographicalTempMapper;
	@Autowired
	private GeographicalMapper geographicalMapper;
	@Autowired
	private ProductTempMapper productTempMapper;
	@Autowired
	private ProductMapper productMapper;
	@Autowired
	private WorkTempMapper workTempMapper;
	@Autowired
	private WorkMapper workMapper;
	@Autowired
	private ObjectTempMapper objectTempMapper;
	@Autowired
	private ObjectInfoMapper objectInfoMapper;
	@Autowired
	private OrgTempMapper orgTempMapper;
	@Autowired
	private OrgMapper orgMapper;
	@Autowired
	private EventTempMapper eventTempMapper;
	@Autowired
	private EventMapper eventMapper;
	
	/**
	 * Template metadata and generic table-content mappers. Only
	 * updateBookPropertiesContentDataList uses them, to locate child tables and run column-map
	 * based deletes, updates and inserts.
	 */
	@Autowired
	private TptTemplateContentMapper tptTemplateContentMapper;
	@Autowired
	private TptResourcePoolMapper tptResourcePoolMapper;
	@Autowired
	private TptTemplateFieldMapper tptTemplateFieldMapper;
	
	/**
	 * The one Lucene writer passed to every synchronous and asynchronous index call, so all index
	 * changes made here target the same index.
	 */
	@Autowired
	private IndexWriter indexWriter;

	/**
	 * Product detail tables. They appear only in the delFlag cascade.
	 */
	@Autowired
	private ProductYieldMapper productYieldMapper;
	@Autowired
	private ProductDesMapper productDesMapper;

	/**
	 * Person detail and kinship tables. They appear only in the delFlag cascade.
	 */
	@Autowired
	private PersonalBiographyMapper personalBiographyMapper;
	@Autowired
	private PersonalEmploymentMapper personalEmploymentMapper;
	@Autowired
	private PersonalKinshipRefMapper personalKinshipRefMapper;
	@Autowired
	private PersonalKinshipMapper personalKinshipMapper;
	@Autowired
	private PersonalNationalityMapper personalNationalityMapper;
	@Autowired
	private PersonalNativePlaceMapper personalNativePlaceMapper;
	@Autowired
	private PersonalNonKinshipRefMapper personalNonKinshipRefMapper;
	@Autowired
	private PersonalNonKinshipMapper personalNonKinshipMapper;
	@Autowired
	private PersonalNotesMapper personalNotesMapper;
	@Autowired
	private PersonalSourceMapper personalSourceMapper;
	@Autowired
	private PersonalVariantNameMapper personalVariantNameMapper;
	@Autowired
	private PersonalWritingMapper personalWritingMapper;

	/**
	 * Event detail tables. They appear only in the delFlag cascade.
	 */
	@Autowired
	private EventAbbreviateMapper eventAbbreviateMapper;
	@Autowired
	private EventAchievementMapper eventAchievementMapper;
	@Autowired
	private EventDesMapper eventDesMapper;
	@Autowired
	private EventMergeMapper eventMergeMapper;
	@Autowired
	private EventPersonalRefMapper eventPersonalRefMapper;
	@Autowired
	private EventPersonalMapper eventPersonalMapper;
	@Autowired
	private EventPlaceMapper eventPlaceMapper;
	@Autowired
	private EventSourceMapper eventSourceMapper;

	/**
	 * Organisation detail and succession tables. They appear only in the delFlag cascade.
	 */
	@Autowired
	private OrgAbbreviateMapper orgAbbreviateMapper;
	@Autowired
	private OrgAchievementMapper orgAchievementMapper;
	@Autowired
	private OrgAddrMapper orgAddrMapper;
	@Autowired
	private OrgDesMapper orgDesMapper;
	@Autowired
	private OrgEventRefMapper orgEventRefMapper;
	@Autowired
	private OrgEventMapper orgEventMapper;
	@Autowired
	private OrgMergeMapper orgMergeMapper;
	@Autowired
	private OrgNextRefMapper orgNextRefMapper;
	@Autowired
	private OrgNextMapper orgNextMapper;
	@Autowired
	private OrgPersonalRefMapper orgPersonalRefMapper;
	@Autowired
	private OrgPersonalMapper orgPersonalMapper;
	@Autowired
	private OrgPrevMapper orgPrevMapper;
	@Autowired
	private OrgPrevRefMapper orgPrevRefMapper;
	@Autowired
	private OrgSourceMapper orgSourceMapper;

	/**
	 * Geographical detail tables. They appear only in the delFlag cascade.
	 */
	@Autowired
	private GeographicalAbbreviateMapper geographicalAbbreviateMapper;
	@Autowired
	private GeographicalAzimuthMapper geographicalAzimuthMapper;
	@Autowired
	private GeographicalCoordinateMapper geographicalCoordinateMapper;
	@Autowired
	private GeographicalEvolutionMapper geographicalEvolutionMapper;
	@Autowired
	private GeographicalJurisdictionMapper geographicalJurisdictionMapper;
	@Autowired
	private GeographicalMergeMapper geographicalMergeMapper;
	@Autowired
	private GeographicalSourceMapper geographicalSourceMapper;
	@Autowired
	private GeographicalSubjectionMapper geographicalSubjectionMapper;
	@Autowired
	private GeographicalVariantNameMapper geographicalVariantNameMapper;

	/**
	 * Chart detail tables. All take part in the delFlag cascade. The personal, org, event and
	 * geographical ones also provide the per-chart and per-entry counts in updateBookRelationNum.
	 */
	@Autowired
	private ChartClassificationMapper chartClassificationMapper;
	@Autowired
	private ChartContentMapper chartContentMapper;
	@Autowired
	private ChartContributorMapper chartContributorMapper;
	@Autowired
	private ChartEventRefMapper chartEventRefMapper;
	@Autowired
	private ChartEventMapper chartEventMapper;
	@Autowired
	private ChartGeographicalRefMapper chartGeographicalRefMapper;
	@Autowired
	private ChartGeographicalMapper chartGeographicalMapper;
	@Autowired
	private ChartKeywordMapper chartKeywordMapper;
	@Autowired
	private ChartLanguageMapper chartLanguageMapper;
	@Autowired
	private ChartLocationMapper chartLocationMapper;
	@Autowired
	private ChartNotesMapper chartNotesMapper;
	@Autowired
	private ChartOrgRefMapper chartOrgRefMapper;
	@Autowired
	private ChartOrgMapper chartOrgMapper;
	@Autowired
	private ChartOtherTitleMapper chartOtherTitleMapper;
	@Autowired
	private ChartParallelTitleMapper chartParallelTitleMapper;
	@Autowired
	private ChartPersonalRefMapper chartPersonalRefMapper;
	@Autowired
	private ChartPersonalMapper chartPersonalMapper;

	/**
	 * Knowledge-to-knowledge relations. It is used for the relation isRelease cascade, the
	 * relation index rebuild, the delFlag cascade per knowledge type, and the per-entry relation
	 * counts.
	 */
	@Autowired
	private RelationMapper relationMapper;

	/**
	 * Loads one row by rid. The listing, recommend, order-number and batch-delete flows use this
	 * call to fetch the row they then modify and save.
	 */
	@Override
	public BookProperties selectBookPropertiesById(String rid) {
		return bookPropertiesMapper.selectBookPropertiesById(rid);
	}

	/**
	 * The argument acts as a filter object whose populated fields the mapper query uses as
	 * conditions.
	 */
	@Override
	public List<BookProperties> selectBookPropertiesList(BookProperties bookProperties) {
		return bookPropertiesMapper.selectBookPropertiesList(bookProperties);
	}
	
	/**
	 * Same filter-object style as the list above, through the mapper's admin query.
	 */
	@Override
	public List<BookProperties> selectAdminBookPropertiesList(BookProperties bookProperties) {
		return bookPropertiesMapper.selectAdminBookPropertiesList(bookProperties);
	}
	
	/**
	 * Builds a filter with only delFlag populated, so the admin query is narrowed by that single
	 * field.
	 */
	@Override
	public List<BookProperties> selectAdminBookPropertiesListByDelFlag(String delFlag) {
		BookProperties bookProperties = new BookProperties();
		bookProperties.setDelFlag(delFlag);
		return bookPropertiesMapper.selectAdminBookPropertiesList(bookProperties);
	}

	/**
	 * Always replaces any caller-supplied rid with a fresh simple UUID before inserting. Import
	 * relies on this to give new rows their key.
	 */
	@Override
	public int insertBookProperties(BookProperties bookProperties) {
		bookProperties.setRid(IdUtils.simpleUUID());
		return bookPropertiesMapper.insertBookProperties(bookProperties);
	}

	/**
	 * Overwrites updateTime with the current time even when the caller already set one. Import
	 * sets updateTime first and then calls this, so this stamp is the one saved.
	 */
	@Override
	public int updateBookProperties(BookProperties bookProperties) {
		bookProperties.setUpdateTime(DateUtils.getNowDate());
		return bookPropertiesMapper.updateBookProperties(bookProperties);
	}
	
	/**
	 * Guards deletes only. When delFlag is "1" (delete, per the inline comment), it loads the
	 * selected rows and refuses the whole batch if any has isRelease "0", i.e. is still listed.
	 * For example, three selected rows with one listed give a count of 1 and an error result, with
	 * nothing written.
	 */
	@Transactional(rollbackFor = Exception.class)
	@Override
	public AjaxResult deleteOrRevertBookPropertiesByIds(BookProperties bookProperties) {
		//delFlag 1 代表删除
		if ("1".equals(bookProperties.getDelFlag())) {
			List<BookProperties> list = bookPropertiesMapper.selectBookPropertiesListByIds(bookProperties);
			Long count = list.stream().filter(e -> "0".equals(e.getIsRelease())).count();
			if (count.compareTo(new Long(0))>0) {
				return AjaxResult.error("不能删除已上架的图书种类信息,请先做下架操作!");
			}
		}
		
		// Reached for every non-delete request and for deletes that passed the check. The mapper
		// receives the whole request object, carrying both the ids and the target delFlag.
		bookPropertiesMapper.updateBookPropertiesStatus(bookProperties);
		
		return AjaxResult.success();
	}
	
	/**
	 * Pass-through count from the mapper.
	 */
	@Override
	public int selectBookPropertiesNum() {
		return bookPropertiesMapper.selectBookPropertiesNum();
	}
	
	/**
	 * Pass-through list of ids from the mapper.
	 */
	@Override
	public List<String> selectIdList(){
		return bookPropertiesMapper.selectIdList();	
	}
	
	@Transactional(rollbackFor = Exception.class)
	@Override
	public AjaxResult upperAndLowerBookProperties(String rids,String isRelease,Integer type,String updateBy) throws Exception {
		// Lists (isRelease "0") or unlists (isRelease "1") each comma-separated rid. Every row
		// first gets its stored totals recomputed. With any other isRelease value, those totals
		// are computed on the object but never saved, because both writes sit inside the two
		// branches.
		String[] ridArray = Convert.toStrArray(rids);
		
		StringBuffer stringBuffer = new StringBuffer();
		
		// Only a null rids string produces the warning. It returns before any row is read or
		// written.
		if (StringUtils.isNull(rids)) {
			stringBuffer.append("请选择要操作的记录！");
		}

		if (stringBuffer.length() != 0) {
			return AjaxResult.warn(stringBuffer.toString());
		}
		
		// One timestamp for the whole batch, so every row touched by this call ends up with the
		// same updateTime.
		Date nowDate = new Date();
	
		for (int i = 0; i < ridArray.length; i++) {
			String rid = ridArray[i];
			BookProperties obj = bookPropertiesMapper.selectBookPropertiesById(rid);
			
			// Totals are counted by the book's sourceId with delFlag "0". The volume and chapter
			// counts both come from the chapter temp mapper. Because this runs before the branch,
			// listing or unlisting also refreshes the stored totals.
			int volumeTotalNumber = bookTempMapper.selectBookVolumeCountBySourceIdAndDelFlag(obj.getSourceId(),"0");//知识卷册总数量
			obj.setVolumeTotalNumber(volumeTotalNumber);
			
			int chapterTotalNumber = bookTempMapper.selectBookTempCountBySourceIdAndDelFlag(obj.getSourceId(),"0");//章节总数量
			obj.setChapterTotalNumber(chapterTotalNumber);
			
			int chartTempNum = chartTempMapper.selectChartTempCountBySourceIdAndDelFlag(obj.getSourceId(),"0");// 关联表格
			obj.setTableTotalNumber(chartTempNum);
			
			int personalTempNum = personalTempMapper.selectPersonalTempCountBySourceIdAndDelFlag(obj.getSourceId(),"0");//关联人物总数量
			obj.setPersonalTotalNumber(personalTempNum);
			
			int orgTempNum = orgTempMapper.selectOrgTempCountBySourceIdAndDelFlag(obj.getSourceId(),"0");//关联机构总数量
			obj.setOrgTotalNumber(orgTempNum);
			
			int eventTempNum = eventTempMapper.selectEventTempCountBySourceIdAndDelFlag(obj.getSourceId(),"0");//关联事件总数量
			obj.setEventTotalNumber(eventTempNum);
			
			int geographicalTempNum = geographicalTempMapper.selectGeographicalTempCountBySourceIdAndDelFlag(obj.getSourceId(),"0");//关联地理总数量
			obj.setGeographicalTotalNumber(geographicalTempNum);
			
			int productTempNum = productTempMapper.selectProductTempCountBySourceIdAndDelFlag(obj.getSourceId(),"0");//关联产品总数量
			obj.setProductTotalNumber(productTempNum);
			
			// Only event, personal, org, geographical and product counts make up the knowledge
			// total. Charts, chapters and volumes are kept as separate totals. For example, 4 + 10
			// + 2 + 3 + 1 gives 20.
			int knowledgeTotalNum = eventTempNum+personalTempNum+orgTempNum+geographicalTempNum+productTempNum;//知识条目总数
			obj.setKnowledgeTotalNumber(knowledgeTotalNum);
			
			if ("0".equals(isRelease)) {
				// The listing depth grows with type. 2 adds volumes, 3 adds chapters, 4 adds
				// charts, and 5 adds every knowledge type plus relations. With 1 or any other
				// value only the book row and its own index document change. The value is unboxed
				// here, so it must not be null.
				int groundingType  = type;//上架类型
				obj.setIsRelease("0");
				obj.setUpdateBy(updateBy);
				obj.setUpdateTime(nowDate);
				// The row is saved first, so the index document built from obj carries isRelease
				// "0" and the fresh totals.
				bookPropertiesMapper.updateBookProperties(obj);
				
				// The book's own document is updated synchronously. The bulk collections further
				// down are handed to AsyncLuceneManager and indexed in the background.
				LuceneIndexUtil.updateIndex("tsk_book_properties", obj,indexWriter);
				
				//更新卷册信息
				if (groundingType  == 2 || groundingType  == 3 || groundingType  == 4 || groundingType  == 5) {
					// Volumes are flagged from type 2 upward but never indexed here; only
					// chapters, charts, knowledge entries and relations get index rebuilds.
					bookVolumeMapper.updateBatchBookVolumeIsReleaseBySourceId(obj.getSourceId(),"0");
				}
				
				//更新图书章节及章节涉及的事物
				if (groundingType  == 3 || groundingType  == 4 || groundingType  == 5) {
					// Temp and main chapter tables are flipped together, so both copies report the
					// same release state.
					bookTempMapper.updateBatchBookTempIsReleaseBySourceId(obj.getSourceId(),"0");//图书章节临时表
					bookMapper.updateBatchBookIsReleaseBySourceId(obj.getSourceId(),"0");//图书章节表
					
					// The list is read after the flag updates, so inside this transaction it sees
					// the new isRelease values that are then indexed.
					List<BookTemp> bookTemps = bookTempMapper.selectBookTempListBySourceId(obj.getSourceId());
					//全量有序索引创建
					AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("tsk_book_temp", bookTemps,indexWriter));
					
				}
				
				//更新图表知识信息
				if (groundingType  == 4 || groundingType  == 5) {
					// The chart index name is tbk_chart_temp, and the unlisting branch deletes
					// under that same name. Both places must change together, or unlisting leaves
					// chart documents behind.
					chartTempMapper.updateBatchChartTempIsReleaseBySourceId(obj.getSourceId(), "0");
					chartMapper.updateBatchChartIsReleaseBySourceId(obj.getSourceId(), "0");
					
					List<ChartTemp> chartTemps = chartTempMapper.selectChartTempListBySourceId(obj.getSourceId());
					//全量有序索引创建
					AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("tbk_chart_temp", chartTemps,indexWriter));
				}
				
				//更新知识条目信息
				if (groundingType  == 5) {
					/*****更新人物知识信息***/
					personalTempMapper.updateBatchPersonalTempIsReleaseBySourceId(obj.getSourceId(), "0");
					// Each knowledge block follows one order: flag the temp rows, flag the main
					// rows, then reload the temp rows and queue them for indexing.
					personalMapper.updateBatchPersonalIsReleaseBySourceId(obj.getSourceId(), "0");

					List<PersonalTemp> personalTemps = personalTempMapper.selectBookPersonalKnowledgeList(obj.getSourceId(),null);
					AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_personal_temp", personalTemps,indexWriter));
						
					
					/*****更新地理知识信息***/
					geographicalTempMapper.updateBatchGeographicalTempIsReleaseBySourceId(obj.getSourceId(), "0");
					geographicalMapper.updateBatchGeographicalIsReleaseBySourceId(obj.getSourceId(), "0");
	
					List<GeographicalTemp> geographicalTemps = geographicalTempMapper.selectBookGeographicalKnowledgeList(obj.getSourceId(),null);
					AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_geographical_temp", geographicalTemps,indexWriter));
					
					
					/*****更新事件知识信息***/
					eventTempMapper.updateBatchEventTempIsReleaseBySourceId(obj.getSourceId(), "0");
					eventMapper.updateBatchEventIsReleaseBySourceId(obj.getSourceId(), "0");
	
					List<EventTemp> eventTemps = eventTempMapper.selectBookEventKnowledgeList(obj.getSourceId(),null);
					AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_event_temp", eventTemps,indexWriter));
					
					
					/*****更新机构知识信息***/
					orgTempMapper.updateBatchOrgTempIsReleaseBySourceId(obj.getSourceId(), "0");
					orgMapper.updateBatchOrgIsReleaseBySourceId(obj.getSourceId(), "0");
	
					List<OrgTemp> orgTemps = orgTempMapper.selectBookOrgKnowledgeList(obj.getSourceId(),null);
					AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_org_temp", orgTemps,indexWriter));
					
					
					/*****更新产品知识信息***/
					productTempMapper.updateBatchProductTempIsReleaseBySourceId(obj.getSourceId(), "0");
					productMapper.updateBatchProductIsReleaseBySourceId(obj.getSourceId(), "0");
	
					// Products use a single-argument knowledge-list query, unlike the person,
					// place, event and org queries, which take a second argument passed as null.
					List<ProductTemp> productTemps = productTempMapper.selectProductKnowledgeList(obj.getSourceId());
					AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_product_temp", productTemps,indexWriter));
					
					
					/*****更新作品知识信息***/
					workTempMapper.updateBatchWorkTempIsReleaseBySourceId(obj.getSourceId(), "0");
					workMapper.updateBatchWorkIsReleaseBySourceId(obj.getSourceId(), "0");
	
					// Works, and objects below, are selected with a filter object holding only the
					// sourceId.
					WorkTemp workTemp = new WorkTemp();
					workTemp.setSourceId(obj.getSourceId());
					List<WorkTemp> workTemps = workTempMapper.selectWorkTempList(workTemp);
					AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_work_temp", workTemps,indexWriter));
					
					
					/*****更新客体知识信息***/
					objectTempMapper.updateBatchObjectTempTempIsReleaseBySourceId(obj.getSourceId(), "0");
					objectInfoMapper.updateBatchObjectInfoIsReleaseBySourceId(obj.getSourceId(), "0");
	
					ObjectTemp objectTemp = new ObjectTemp();
					objectTemp.setSourceId(obj.getSourceId());
					List<ObjectTemp> objectTemps = objectTempMapper.selectObjectTempList(objectTemp);
					AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_object_temp", objectTemps,indexWriter));
					
					/**更新知识之间的关系信息**/
					relationMapper.updateBatchRelationIsReleaseBySourceId(obj.getSourceId(), "0");
					// Relations are re-indexed from rows whose refSourceId is this book and whose
					// delFlag is "0". The unlisting branch below removes relation documents
					// matching either refSourceId or refTargetSourceId.
					Relation relation = new Relation();
					relation.setRefSourceId(obj.getSourceId());
					relation.setDelFlag("0");
					List<Relation> relations = relationMapper.selectRelationList(relation);
					AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_relation", relations,indexWriter));
				}
			}
			
			//下架
			if ("1".equals(isRelease)) {
				// Unlisting ignores type and always cascades isRelease "1" to volumes, chapters,
				// charts, every knowledge type and relations. Only after that does it clear the
				// index.
				obj.setIsRelease("1");
				obj.setUpdateBy(updateBy);
				obj.setUpdateTime(nowDate);
				// The row is saved before its document is removed by rid. The book's own document
				// is deleted separately and is not part of the table list below.
				bookPropertiesMapper.updateBookProperties(obj);
				
				//索引删除
				LuceneIndexUtil.deleteIndexByRid("tsk_book_properties", obj.getRid(),indexWriter);
				
				
				//更新卷册
				bookVolumeMapper.updateBatchBookVolumeIsReleaseBySourceId(obj.getSourceId(),"1");
				
				
				//更新图书知识(章节)
				bookTempMapper.updateBatchBookTempIsReleaseBySourceId(obj.getSourceId(),"1");//图书临时表
				// Temp and main chapter tables are unlisted in the same step, mirroring the
				// listing branch.
				bookMapper.updateBatchBookIsReleaseBySourceId(obj.getSourceId(),"1");//图书表
				
				
				//更新图表知识
				chartTempMapper.updateBatchChartTempIsReleaseBySourceId(obj.getSourceId(), "1");
				// Charts and each knowledge type below are flagged in temp-then-main pairs,
				// exactly as in the listing branch.
				chartMapper.updateBatchChartIsReleaseBySourceId(obj.getSourceId(), "1");
				
				
				/*****更新人物知识信息***/
				personalTempMapper.updateBatchPersonalTempIsReleaseBySourceId(obj.getSourceId(), "1");
				// Persons, places, events, orgs, products, works and objects each get the same
				// two-table isRelease "1" update. None of these knowledge steps is conditional.
				personalMapper.updateBatchPersonalIsReleaseBySourceId(obj.getSourceId(), "1");
				
				/*****更新地理知识信息***/
				geographicalTempMapper.updateBatchGeographicalTempIsReleaseBySourceId(obj.getSourceId(), "1");
				geographicalMapper.updateBatchGeographicalIsReleaseBySourceId(obj.getSourceId(), "1");
				
				
				/*****更新事件知识信息***/
				eventTempMapper.updateBatchEventTempIsReleaseBySourceId(obj.getSourceId(), "1");
				eventMapper.updateBatchEventIsReleaseBySourceId(obj.getSourceId(), "1");
				
				
				/*****更新机构知识信息***/
				orgTempMapper.updateBatchOrgTempIsReleaseBySourceId(obj.getSourceId(), "1");
				orgMapper.updateBatchOrgIsReleaseBySourceId(obj.getSourceId(), "1");
				
				
				/*****更新产品知识信息***/
				productTempMapper.updateBatchProductTempIsReleaseBySourceId(obj.getSourceId(), "1");
				productMapper.updateBatchProductIsReleaseBySourceId(obj.getSourceId(), "1");
				
				
				/*****更新作品知识信息***/
				workTempMapper.updateBatchWorkTempIsReleaseBySourceId(obj.getSourceId(), "1");
				workMapper.updateBatchWorkIsReleaseBySourceId(obj.getSourceId(), "1");
				
				
				/*****更新客体知识信息***/
				objectTempMapper.updateBatchObjectTempTempIsReleaseBySourceId(obj.getSourceId(), "1");
				objectInfoMapper.updateBatchObjectInfoIsReleaseBySourceId(obj.getSourceId(), "1");
				
				/**更新知识之间的关系信息**/
				relationMapper.updateBatchRelationIsReleaseBySourceId(obj.getSourceId(), "1");
				
				/*****************************************批量删除索引*************************************************/
				//要执行删除操作的表名
				String[] tableNames = {"tsk_book_temp","zsk_personal_temp","zsk_event_temp","zsk_org_temp","zsk_geographical_temp",
                        "zsk_product_temp","zsk_work_temp","zsk_object_temp","tbk_chart_temp"};
        
				//组合条件构建器
				BooleanQuery.Builder knowledgeBuilder = new BooleanQuery.Builder();
		  
		  		// A single MUST term on sourceId_keyword is the whole condition. The table-name
		  		// array handed along lists every collection indexed during listing except
		  		// relations, which need a different query.
		  		knowledgeBuilder.add(
						new TermQuery(new Term("sourceId_keyword", obj.getSourceId())),
						BooleanClause.Occur.MUST);
		        
		        LuceneIndexUtil.deleteIndexByMoreTableCondition(knowledgeBuilder.build(), indexWriter, tableNames);
		  		
		  		//删除关系
		  		BooleanQuery.Builder relationTableQuery = new BooleanQuery.Builder();
		  		// The relation delete matches tableName zsk_relation AND (refSourceId_keyword =
		  		// sourceId OR refTargetSourceId_keyword = sourceId). Wrapping the two SHOULD
		  		// clauses in a nested query added as MUST requires at least one of them to match.
		  		relationTableQuery.add(
		  				new TermQuery(new Term("tableName", "zsk_relation")),
		                BooleanClause.Occur.MUST);
		                
		  		//组合条件构造器
		        BooleanQuery.Builder relationQuery = new BooleanQuery.Builder();
		        relationQuery.add(
		                new TermQuery(new Term("refSourceId_keyword",obj.getSourceId())),
		                BooleanClause.Occur.SHOULD);
		        relationQuery.add(
		                new TermQuery(new Term("refTargetSourceId_keyword", obj.getSourceId())),
		                BooleanClause.Occur.SHOULD);
		          
		        relationTableQuery.add(
		                relationQuery.build(),
		                BooleanClause.Occur.MUST);
		       
		        LuceneIndexUtil.deleteIndexByMoreCondition(relationTableQuery.build(), indexWriter);
				
			}
		}

		// Success is returned after the loop. Individual index or mapper outcomes are not
		// collected into the result.
		return AjaxResult.success();
	}

	@Override
	public List<BookProperties> selectBookPropertiesRecoveryList(BookProperties bookProperties) {
	  // Pass-through to the mapper's recovery-list query, using the argument as a filter object.
	  return bookPropertiesMapper.selectBookPropertiesRecoveryList(bookProperties);
	}
	
	@Transactional(rollbackFor = Exception.class)	
	@Override
	public int realDeleteBookPropertiesByIds(String ids) {
		// Splits the comma-separated ids and hands them to the mapper's hard delete in one call
		// inside a transaction.
		return bookPropertiesMapper.realDeleteBookPropertiesByIds(Convert.toStrArray(ids));
	}
	
	@Transactional(rollbackFor = Exception.class)	
	@Override
	public int cleanTrash() {
		bookPropertiesMapper.selectBookPropertiesRecoveryList(null);
		// The returned count is whatever the mapper's cleanTrash reports.
		return bookPropertiesMapper.cleanTrash();
	}
	
	@Transactional(rollbackFor = Exception.class)
	@Override
	public int saveOrderNum(Map<String, Object> paramMap) throws Exception {
		// Stays 0 when no row exists for the rid, so callers get 0 for an unknown id.
		int count = 0;
		
		// The map must carry rid. The four numeric keys are optional, and an absent key leaves the
		// field null on the loaded row. What the update does with null fields depends on the
		// mapper's SQL.
		String rid = paramMap.get("rid").toString();
		Integer orderNum = paramMap.get("order_num")!=null?Convert.toInt(paramMap.get("order_num")):null;
		Integer hotOrderNum = paramMap.get("hot_order_num")!=null?Convert.toInt(paramMap.get("hot_order_num")):null;
		Long clickNum = paramMap.get("click_num")!=null?Convert.toLong(paramMap.get("click_num")):null;
		Long collectNum = paramMap.get("collect_num")!=null?Convert.toLong(paramMap.get("collect_num")):null;
				
		BookProperties bookProperties = bookPropertiesMapper.selectBookPropertiesById(rid);
		if (StringUtils.isNotNull(bookProperties)) {
			bookProperties.setOrderNum(orderNum);
			bookProperties.setHotOrderNum(hotOrderNum);
			bookProperties.setClickNum(clickNum);
			bookProperties.setCollectNum(collectNum);
			count = bookPropertiesMapper.updateBookProperties(bookProperties);
			
			// Only rows with isRelease "0" are re-indexed. Unlisting removes a book's document, so
			// writing one for an unlisted book would put it back into search.
			if ("0".equals(bookProperties.getIsRelease())) {
				LuceneIndexUtil.updateIndex("tsk_book_properties", bookProperties,indexWriter);
			}
		}
		return count;
	}
	
	@Transactional(rollbackFor = Exception.class)	
	@Override
	public AjaxResult updateBatchSuggestOrCancelSuggest(String rids, String type, String updateBy,Date updateTime) throws Exception {
		// Sets isHot to the given type for every comma-separated rid. Import initialises isHot to
		// "0" (not recommended, per its inline comment).
		StringBuffer stringBuffer = new StringBuffer();
		String[] ridArr = Convert.toStrArray(rids);
		
		// If splitting rids yields no ids, a warning is returned before any row is loaded.
		if (StringUtils.isEmpty(ridArr)) {
			stringBuffer.append("请选择要操作的记录！");
		}
		
		if (stringBuffer.length() != 0) {
			return AjaxResult.warn(stringBuffer.toString());
		}
		
		for (int i = 0; i < ridArr.length; i++) {
			String rid = ridArr[i];
			
			BookProperties bookProperties = bookPropertiesMapper.selectBookPropertiesById(rid);
			bookProperties.setIsHot(type);
			bookProperties.setUpdateBy(updateBy);
			bookProperties.setUpdateTime(updateTime);
			
			// Each row is written on its own, so a batch of N ids issues N updates. No index
			// document is refreshed by this method.
			bookPropertiesMapper.updateBookProperties(bookProperties);
		}
		
		return AjaxResult.success();
	}
	
	@Override
	public List<BookProperties> selectBookPropertiesSuggestList(BookProperties bookProperties) {
		// Pass-through to the mapper's recommended-list query.
		return bookPropertiesMapper.selectBookPropertiesSuggestList(bookProperties);
	}
	
	@Transactional(rollbackFor = Exception.class)
	@Override
	public int saveHotOrderNum(String ids) {
		int count = 0;
	    // Expects a JSON array such as [{"rid":"a","hotOrderNum":3},{"rid":"b"}]. A missing
	    // hotOrderNum leaves the field unset on the new object rather than copying a value. The
	    // result sums the mapper counts, so two matching updates return 2.
	    JSONArray jsonArray = JSONArray.parseArray(ids);
	    for (int i = 0; i < jsonArray.size(); i++) {
	        JSONObject jsonObject = jsonArray.getJSONObject(i);
	        BookProperties bookProperties = new BookProperties();
	        bookProperties.setRid(jsonObject.getString("rid"));
	        if (jsonObject.getInteger("hotOrderNum")!=null) {
				bookProperties.setHotOrderNum(jsonObject.getInteger("hotOrderNum"));
			}
	        count = count+bookPropertiesMapper.updateHotOrderNum(bookProperties);
	    }
	    return count;
	}
	
	@Override
	public List<Map> selectReaderKnowledge(String sourceId, String identifier,Integer pageNumber){
		// Reader-side knowledge lookup, passed straight to the mapper with sourceId, identifier
		// and page number.
		return bookPropertiesMapper.selectReaderKnowledge(sourceId,identifier,pageNumber);
	}
	
	@Override
	public List<Map> selectReaderKnowledgeCount(String sourceId, String identifier,Integer pageNumber){
		// Count counterpart of selectReaderKnowledge with the same three arguments.
		return bookPropertiesMapper.selectReaderKnowledgeCount(sourceId,identifier,pageNumber);
	}
	
	@Override
	public BookProperties selectBookPropertiesBySourceId(String sourceId) {
		// Import uses this lookup to decide between inserting and updating.
		return bookPropertiesMapper.selectBookPropertiesBySourceId(sourceId);
	}

	@Override
	public int updateBookPropertiesDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag,
			String updateBy, Date updateTime) {
		// Single-source delFlag change, forwarded unchanged to the mapper.
		return bookPropertiesMapper.updateBookPropertiesDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
	}

	@Override
	public int deleteBookPropertiesBySourceId(String sourceId) {
		// Hard delete by sourceId, forwarded to the mapper.
		return bookPropertiesMapper.deleteBookPropertiesBySourceId(sourceId);
	}


	@Transactional(rollbackFor = Exception.class)
	@Override
	public AjaxResult updateBatchBookPropertiesDelFlagBySourceIdsAndDelFlag(String sourceIds, String delFlag, String oldDelFlag, String rids,
			String updateBy, Date updateTime) throws Exception {
		// sourceIds and rids are parallel comma lists: position i in each must name the same book.
		// Validation runs first and returns a warning without any writes when it fails.
		StringBuffer stringBuffer = new StringBuffer();
		String[] sourceIdArr = Convert.toStrArray(sourceIds);
		String[] ridArr = Convert.toStrArray(rids);
		
		if (StringUtils.isEmpty(sourceIdArr)) {
			stringBuffer.append("基础文献记录标识号不能为空！");
		}else if ("0".equals(delFlag)) {//还原校验
			for(int i = 0; i < sourceIdArr.length; i++) {
				String sourceId = sourceIdArr[i];
				// On restore, a row found with this sourceId and delFlag "0" blocks the batch. The
				// first conflicting sourceId ends the scan, so a restore of S1 and S2 where S1
				// conflicts warns about S1 only and writes nothing.
				BookProperties bookProperties = bookPropertiesMapper.selectBookPropertiesBySourceIdAndDelFlag(sourceId,delFlag);
				if (bookProperties != null) {
					stringBuffer.append("基础文献记录标识号：【"+sourceId+"】，已存在不可还原！");
					break;
				}
			}
		}

		if (stringBuffer.length() != 0) {
			return AjaxResult.warn(stringBuffer.toString());
		}

		// Pairs each sourceId with the rid at the same index. The rid loads the row; the sourceId
		// drives the cascade.
		for(int i = 0; i < sourceIdArr.length; i++) {
			String sourceId = sourceIdArr[i];
			String rid = ridArr[i];
			
			//删除/还原/废弃基础文献记录
			if("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
				BookProperties  bookProperties = bookPropertiesMapper.selectBookPropertiesById(rid);
				
				//还原时清零统计数量
				if ("0".equals(delFlag)) {
					// A restored row starts with every stored total at zero. Listing or
					// updateBookRelationNum recomputes them from the dependent tables.
					bookProperties.setVolumeTotalNumber(0);
					bookProperties.setTableTotalNumber(0);
					bookProperties.setKnowledgeTotalNumber(0);
					bookProperties.setChapterTotalNumber(0);
					bookProperties.setPersonalTotalNumber(0);
					bookProperties.setOrgTotalNumber(0);
					bookProperties.setEventTotalNumber(0);
					bookProperties.setGeographicalTotalNumber(0);
					bookProperties.setProductTotalNumber(0);
				}
				
				// The values "0", "1" and "2" all update this row. Only "1" continues into the
				// cascade that follows, so "0" and "2" leave every dependent table unchanged.
				bookProperties.setDelFlag(delFlag);
				bookProperties.setUpdateBy(updateBy);
				bookProperties.setUpdateTime(updateTime);
				bookPropertiesMapper.updateBookProperties(bookProperties);
			}
			
			//同步修改关联表上面的删除标识
			if("1".equals(delFlag)) {
				//同步删除图书表
				bookMapper.updateBatchBookDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);

				//同步删除图书临时表
				bookTempMapper.updateBatchBookTempDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);

				//同步删除卷册表
				bookVolumeMapper.updateBatchBookVolumeDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);

				//同步删除图表关系表
				bookChartMapper.updateBatchBookChartDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);

				//同步删除图表关系引用表
				bookChartRefMapper.updateBatchBookChartRefDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);

				//同步删除图书分类表
				bookClassificationMapper.updateBatchBookClassificationDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);

				//同步删除图书目录表
				bookContentMapper.updateBatchBookContentDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);

				//同步删除图书论著者表
				bookContributorMapper.updateBatchBookContributorDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);

				//同步删除图书事件关系表
				bookEventMapper.updateBatchBookEventDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);

				//同步删除图书事件关系引用表
				bookEventRefMapper.updateBatchBookEventRefDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);

				//同步删除图书地理关系表
				bookGeographicalMapper.updateBatchBookGeographicalDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);

				//同步删除图书地理关系引用表
				bookGeographicalRefMapper.updateBatchBookGeographicalRefDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除图书关键字
				bookKeywordMapper.updateBatchBookKeywordDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);

				//同步删除图书语言表
				bookLanguageMapper.updateBatchBookLanguageDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);

				//同步删除图书附注表
				bookNotesMapper.updateBatchBookNotesDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);

				//同步删除图书机构关系表
				bookOrgMapper.updateBatchBookOrgDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);

				//同步删除图书机构关系引用表
				bookOrgRefMapper.updateBatchBookOrgRefDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);

				//同步删除图书其他题名表
				bookOtherTitleMapper.updateBatchBookOtherTitleDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);

				//同步删除图书并列题名表
				bookParallelTitleMapper.updateBatchBookParallelTitleDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);

				//同步删除图书章节表
				bookPartMapper.updateBatchBookPartDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);

				//同步删除图书个人关联表
				bookPersonalMapper.updateBatchBookPersonalDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);

				//同步删除图书个人关联引用表
				bookPersonalRefMapper.updateBatchBookPersonalRefDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除章节图表关系表
				bookPartChartMapper.updateBatchBookPartChartDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除章节图表关系引用表
				bookPartChartRefMapper.updateBatchBookPartChartRefDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除小节目录表
				bookPartContentMapper.updateBatchBookPartContentDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除章节事件关系表
				bookPartEventMapper.updateBatchBookPartEventDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除章节事件关系引用表
				bookPartEventRefMapper.updateBatchBookPartEventRefDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除章节地理关系表
				bookPartGeographicalMapper.updateBatchBookPartGeographicalDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除章节地理关系引用表
				bookPartGeographicalRefMapper.updateBatchBookPartGeographicalRefDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除章节机构关系表
				bookPartOrgMapper.updateBatchBookPartOrgDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除章节机构关系引用表
				bookPartOrgRefMapper.updateBatchBookPartOrgRefDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除章节个人关联表
				bookPartPersonalMapper.updateBatchBookPartPersonalDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除章节个人关联引用表
				bookPartPersonalRefMapper.updateBatchBookPartPersonalRefDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除产品关系表
				productMapper.updateBatchProductDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除产品临时关系表
				productTempMapper.updateBatchProductTempDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除产品描述表
				productDesMapper.updateBatchProductDesDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				// Every cascade call receives the same sourceId, delFlag, oldDelFlag, updater and
				// timestamp, so all dependent tables share the audit values written to the book
				// row.
				productYieldMapper.updateBatchProductYieldDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除人物表
				personalMapper.updateBatchPersonalDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除人物临时表
				personalTempMapper.updateBatchPersonalTempDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除人物生平表
				personalBiographyMapper.updateBatchPersonalBiographyDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除人物雇用表
				personalEmploymentMapper.updateBatchPersonalEmploymentDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除人物亲属表
				personalKinshipMapper.updateBatchPersonalKinshipDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除人物亲属关系引用表
				personalKinshipRefMapper.updateBatchPersonalKinshipRefDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除人物国籍表
				personalNationalityMapper.updateBatchPersonalNationalityDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除人物籍贯表
				personalNativePlaceMapper.updateBatchPersonalNativePlaceDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除人物非亲属关系表
				personalNonKinshipMapper.updateBatchPersonalNonKinshipDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除人物非亲属关系引用表
				personalNonKinshipRefMapper.updateBatchPersonalNonKinshipRefDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除人物附注表
				personalNotesMapper.updateBatchPersonalNotesDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除人物来源表
				personalSourceMapper.updateBatchPersonalSourceDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除人物异名表
				personalVariantNameMapper.updateBatchPersonalVariantNameDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除人物著述表
				personalWritingMapper.updateBatchPersonalWritingDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除事件表
				eventMapper.updateBatchEventDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除事件临时表
				eventTempMapper.updateBatchEventTempDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除事件简称表
				eventAbbreviateMapper.updateBatchEventAbbreviateDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除事件成效表
				eventAchievementMapper.updateBatchEventAchievementDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除事件描述表
				eventDesMapper.updateBatchEventDesDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除事件人物引用关系表
				eventPersonalRefMapper.updateBatchEventPersonalRefDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除事件人物关系表
				eventPersonalMapper.updateBatchEventPersonalDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除事件地点表
				eventPlaceMapper.updateBatchEventPlaceDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除事件来源表
				eventSourceMapper.updateBatchEventSourceDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除机构表
				orgMapper.updateBatchOrgDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除机构临时表
				orgTempMapper.updateBatchOrgTempDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除机构简称表
				orgAbbreviateMapper.updateBatchOrgAbbreviateDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除机构成就表
				orgAchievementMapper.updateBatchOrgAchievementDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除机构描述表
				orgDesMapper.updateBatchOrgDesDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除机构事件引用关系表
				orgEventRefMapper.updateBatchOrgEventRefDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除机构事件关系表
				orgEventMapper.updateBatchOrgEventDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除机构机构引用关系表
				orgNextRefMapper.updateBatchOrgNextRefDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除机构机构关系表
				orgNextMapper.updateBatchOrgNextDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除机构人物引用关系表
				orgPersonalRefMapper.updateBatchOrgPersonalRefDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除机构人物关系表
				orgPersonalMapper.updateBatchOrgPersonalDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除机构来源表
				orgSourceMapper.updateBatchOrgSourceDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除机构沿革引用关系表
				orgPrevRefMapper.updateBatchOrgPrevRefDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除机构沿革关系表
				orgPrevMapper.updateBatchOrgPrevDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除机构地址表
				orgAddrMapper.updateBatchOrgAddrDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除地理表
				geographicalMapper.updateBatchGeographicalDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除地理临时表
				geographicalTempMapper.updateBatchGeographicalTempDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除简称表
				geographicalAbbreviateMapper.updateBatchGeographicalAbbreviateDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除方位表
				geographicalAzimuthMapper.updateBatchGeographicalAzimuthDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除坐标表
				geographicalCoordinateMapper.updateBatchGeographicalCoordinateDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除沿革表
				geographicalEvolutionMapper.updateBatchGeographicalEvolutionDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除隶属表
				geographicalSubjectionMapper.updateBatchGeographicalSubjectionDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除来源表
				geographicalSourceMapper.updateBatchGeographicalSourceDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除异名表
				geographicalVariantNameMapper.updateBatchGeographicalVariantNameDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除行政区域表
				geographicalJurisdictionMapper.updateBatchGeographicalJurisdictionDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除图表表
				chartMapper.updateBatchChartDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除图表临时表
				chartTempMapper.updateBatchChartTempDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除所属类别表
				chartClassificationMapper.updateBatchChartClassificationDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除内容表
				chartContentMapper.updateBatchChartContentDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除贡献者表
				chartContributorMapper.updateBatchChartContributorDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除事件引用表
				chartEventRefMapper.updateBatchChartEventRefDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除事件表
				chartEventMapper.updateBatchChartEventDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除地理引用表
				chartGeographicalRefMapper.updateBatchChartGeographicalRefDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除地理表
				chartGeographicalMapper.updateBatchChartGeographicalDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除关键字表
				chartKeywordMapper.updateBatchChartKeywordDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除语言表
				chartLanguageMapper.updateBatchChartLanguageDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除位置表
				chartLocationMapper.updateBatchChartLocationDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除附注表
				chartNotesMapper.updateBatchChartNotesDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除机构引用表
				chartOrgRefMapper.updateBatchChartOrgRefDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除机构表
				chartOrgMapper.updateBatchChartOrgDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除其他题名表
				chartOtherTitleMapper.updateBatchChartOtherTitleDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除并列题名表
				chartParallelTitleMapper.updateBatchChartParallelTitleDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除个人引用表
				chartPersonalRefMapper.updateBatchChartPersonalRefDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
				
				//同步删除个人表
				chartPersonalMapper.updateBatchChartPersonalDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
						
				// 同步删除知识关联表
				relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndDelFlag(sourceId, "product", delFlag, oldDelFlag, updateBy, updateTime);
				// The relation table is updated once per knowledge type string. Together with the
				// preceding call, the five types are product, event, geographical, organization
				// and personal.
				relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndDelFlag(sourceId, "event", delFlag, oldDelFlag, updateBy, updateTime);
				relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndDelFlag(sourceId, "geographical", delFlag, oldDelFlag, updateBy, updateTime);
				relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndDelFlag(sourceId, "organization", delFlag, oldDelFlag, updateBy, updateTime);
				relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndDelFlag(sourceId, "personal", delFlag, oldDelFlag, updateBy, updateTime);
				
			}
		}

		// Success is also returned when delFlag is none of "0", "1" or "2"; in that case the loop
		// writes nothing.
		return AjaxResult.success();
	}
	
	@Override
	public List<Map> selectGTReaderKnowledge(String sourceId, String partRid, String identifier,Integer pageNumber,String volume){
		// Reader query scoped further by chapter part rid and volume, passed straight to the
		// mapper.
		return bookPropertiesMapper.selectGTReaderKnowledge(sourceId,partRid,identifier,pageNumber,volume);
	}
	
	@Override
	public List<Map> selectGTReaderKnowledgeByPart(String sourceId, String partRid, String identifier,Integer pageNumber,String volume){
		// Part-scoped variant of the reader knowledge query with the same five arguments.
		return bookPropertiesMapper.selectGTReaderKnowledgeByPart(sourceId,partRid,identifier,pageNumber,volume);
	}
	
	@Override
	public List<Map> selectGTPartReaderKnowledgeCount(String sourceId, String partRid,Integer pageNumber,String volume){
		// Count query per part. Unlike its siblings it takes no identifier.
		return bookPropertiesMapper.selectGTPartReaderKnowledgeCount(sourceId,partRid,pageNumber,volume);
	}
	
	@Override
	public List<Map> selectGTReaderKnowledgeCount(String sourceId, String partRid, String identifier,Integer pageNumber,String volume){
		// Count counterpart of selectGTReaderKnowledge with the same five arguments.
		return bookPropertiesMapper.selectGTReaderKnowledgeCount(sourceId,partRid,identifier,pageNumber,volume);
	}
	
	@Override
	public List<BookProperties> selectBookPropertiesOrderByViews() {
		// Pass-through to the mapper's views-ordered list.
		return bookPropertiesMapper.selectBookPropertiesOrderByViews();
	}
	
	@Override
	public int updateBookPropertiesViews(String sourceId) {
		// Delegates the views update for one sourceId to the mapper.
		return bookPropertiesMapper.updateBookPropertiesViews(sourceId);
	}
	
	@Override
	public List<String> selectBookPersonalByIdentifier(String sourceId,String identifier) {
		// The five lookups below share one shape: sourceId and identifier in, a list of strings
		// from the matching link query out.
		return bookPropertiesMapper.selectBookPersonalByIdentifier(sourceId,identifier);
	}
	
	@Override
	public List<String> selectBookOrgByIdentifier(String sourceId,String identifier) {
		return bookPropertiesMapper.selectBookOrgByIdentifier(sourceId,identifier);
	}
	
	@Override
	public List<String> selectBookGeographicalByIdentifier(String sourceId,String identifier) {
		return bookPropertiesMapper.selectBookGeographicalByIdentifier(sourceId,identifier);
	}
	
	@Override
	public List<String> selectBookEventByIdentifier(String sourceId,String identifier) {
		return bookPropertiesMapper.selectBookEventByIdentifier(sourceId,identifier);
	}
	
	@Override
	public List<String> selectBookChartByIdentifier(String sourceId,String identifier) {
		return bookPropertiesMapper.selectBookChartByIdentifier(sourceId,identifier);
	}
	
	/***
	 * 导入或更新
	 */
	@Transactional(rollbackFor = Exception.class)
	@Override
	public AjaxResult importBookProperties(List<BookProperties> bookPropertiesList, Boolean isUpdateSupport, String operName) throws Exception {
		// All-or-nothing import. The first invalid or conflicting row stops the loop, and the
		// non-empty failure message then marks the transaction rollback-only. Rows already
		// inserted or updated earlier in the same call are undone as well.
		if (StringUtils.isNull(bookPropertiesList) || bookPropertiesList.size() == 0) {
            return AjaxResult.warn("导入图书种类数据不能为空！");
        }
		
		int successNum = 0;
        int failureNum = 0;
        StringBuilder successMsg = new StringBuilder();
        StringBuilder failureMsg = new StringBuilder();
        
        for (BookProperties bookProperties : bookPropertiesList) {
        	// Taken per row, so rows in one import can carry slightly different create and update
        	// times.
        	Date nowDate = new Date();
        	
        	//基础文献记录标识
        	if (StringUtils.isEmpty(bookProperties.getSourceId())) {
				// A missing sourceId or title counts as a failure and ends the import at that row.
				// Later rows are neither checked nor saved.
				failureNum++;
				failureMsg.append("<br/>"+failureNum+"、图书种【基础文献记录标识号】不能为空；");
				break;
			}
        	
        	//书名
        	if (StringUtils.isEmpty(bookProperties.getTitle())) {
				failureNum++;
				failureMsg.append("<br/>"+failureNum+"、图书种的【书名】不能为空；");
				break;
			}
        	
        	BookProperties obj = bookPropertiesMapper.selectBookPropertiesBySourceId(bookProperties.getSourceId());
        	
        	// No row with this sourceId means insert. New books start not recommended, unlisted
        	// and not pinned.
        	if (StringUtils.isNull(obj)) {//导入操作
        		bookProperties.setCreateBy(operName);
        		bookProperties.setIsHot("0");//初始化未推荐
        		bookProperties.setIsRelease("1");//初始化未上架
        		bookProperties.setIsTop("0");//初始化不置顶
				
        		//保存导入的数据
				bookProperties.setCreateBy(operName);
				bookProperties.setCreateTime(nowDate);
				bookProperties.setUpdateBy(operName);
				bookProperties.setUpdateTime(nowDate);
			
				// Goes through this class's own insert, which assigns the rid. The row has no rid
				// until this call.
				insertBookProperties(bookProperties);
				
				successNum++;
                successMsg.append("<br/>" + successNum + "、图书种类： " + bookProperties.getSourceId() + " 导入成功；");
            }else if (StringUtils.isNotNull(obj) && isUpdateSupport) {//更新操作
            	if (!"1".equals(obj.getIsRelease())) {
					failureNum++;
	                failureMsg.append("<br/>" + failureNum + "、图书种类：" + bookProperties.getSourceId() + " 已上架不可导入；");
	                break;
				}
            	
            	// Copies the stored rid so the update targets the existing row. The re-imported
            	// book is also reset to not recommended, unlisted and not pinned.
            	bookProperties.setRid(obj.getRid());
            	bookProperties.setUpdateBy(operName);
            	bookProperties.setIsHot("0");//初始化未推荐
            	bookProperties.setIsRelease("1");//初始化未上架
            	bookProperties.setIsTop("0");//初始化不置顶
            
            	bookProperties.setUpdateBy(operName);
            	bookProperties.setUpdateTime(nowDate);
            	
            	// updateBookProperties replaces the updateTime set just above with its own current
            	// time.
            	updateBookProperties(bookProperties);
            	
            	successNum++;
                successMsg.append("<br/>" + successNum + "、图书种类：" + bookProperties.getSourceId() + " 更新成功；");
			}else {
				// An existing row with updates disabled counts as a failure and ends the import.
				failureNum++;
                failureMsg.append("<br/>" + failureNum + "、图书种类：" + bookProperties.getSourceId() + " 已存在；");
                break;
			}
		}
        
        if (failureMsg.length() != 0) {
            // Rollback-only is set programmatically because a warning result is returned instead
            // of an exception, and returning alone would let the transaction commit.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            failureMsg.insert(0, "很抱歉，导入失败！错误如下：");
            return AjaxResult.warn(failureMsg.toString());
        } else {
            // successNum counts inserts and updates together. For example, two new rows and one
            // updated row report 3.
            return AjaxResult.success("恭喜您，数据已全部导入成功！共 " + successNum + " 条！");
        }
	}
	
	@Transactional(rollbackFor = Exception.class)
	@Override
	public int updateBookPropertiesContentDataList(List<Map<String, Object>> updateParamMapList) throws Exception {
		// Template-driven edit. Each list element holds tableName plus tableValue, a list of
		// column maps. The last element is the main book table and the earlier ones are child
		// tables. The first loop deletes child rows and updates the main row; the second inserts
		// child rows. The result counts elements.
		int num = 0;
		
		if (StringUtils.isNotEmpty(updateParamMapList)) {
			for (int i = 0; i < updateParamMapList.size(); i++) {
				Map<String, Object> map = updateParamMapList.get(i);
				// Every element must carry both keys. Only the main table's first column map is
				// read in the first loop.
				String tableName = map.get("tableName").toString();
				List<Map<String, Object>> tableValueList  = (List<Map<String, Object>>)map.get("tableValue");
				
				//主表(图书表 tsk_book_properties)修改时
				if (i == updateParamMapList.size()-1) {//最后一位是主表
					//根据表名获取资源池信息对象(setTemplateId：模板ID)
					TptResourcePool resourcePool = tptResourcePoolMapper.selectTptResourcePoolByTableName(tableName);
				
					//根据模板ID及展示类型查询相应模板字段列表(展示类型display_type：list/form)
					List<TptTemplateField> formTemplateFieldList = tptTemplateFieldMapper.selectTptTemplateFieldListByTemplateIdAndDisplayType(resourcePool.getTemplateId(),"form");
					
					//查询子表（基础文献去子表集合）
					TptResourcePool resourcePool2 = new TptResourcePool();
					// Child tables are the resource pools whose parent id is the main table's
					// pool. The main pool and its form fields were looked up above from the main
					// table name.
					resourcePool2.setResourcePoolPid(resourcePool.getResourcePoolId());
					List<TptResourcePool> resourcePoolList = tptResourcePoolMapper.selectTptResourcePoolList(resourcePool2);
					if (StringUtils.isNotEmpty(resourcePoolList)) {
						for (int y = 0; y < resourcePoolList.size(); y++) {
							TptResourcePool resourcePoolObj = resourcePoolList.get(y);
							String tableName2 = resourcePoolObj.getTableName();//表名
							// Holds one template field id, or several separated by commas. Each id
							// is matched to a form field to learn which main-table column links
							// child rows to the book.
							String resourcePoolFieldId = resourcePoolObj.getResourcePoolFieldId();//资源池字段ID(逗号分隔)
							
							//存放查询条件的组合，键值对的集合 //查询后删除对应子表信息
							List<Map<String,Object>> queryMapList = new ArrayList<>();
							// A single id yields at most one query map: the first form field whose
							// id matches.
							if (!resourcePoolFieldId.contains(",")) {//如果没有逗号,则为单字段
								for(int j = 0;j < formTemplateFieldList.size();j++) {
									TptTemplateField obj = formTemplateFieldList.get(j);
									if (resourcePoolFieldId.equals(obj.getId().toString())) {
										Map<String,Object> queryMap = new HashMap<>();
										
										//规避关联字段不相同问题
										if (tableName2.equals("tsk_book_volume")&&obj.getFieldName().equals("source_id")) {
											//如果是卷册表(tsk_book_volume)，则source_id该为book_source_id(因卷册表是图书种类的子集)
											queryMap.put("book_source_id", tableValueList.get(0).get(obj.getFieldName()));
										}else {
											// The volume table links by book_source_id, which is
											// handled in the branch just above. Here the main
											// row's value is stored under the field's own column
											// name. For example, a source_id of "S1" becomes
											// {book_source_id:"S1"} for the volume table and
											// {source_id:"S1"} elsewhere.
											queryMap.put(obj.getFieldName(), tableValueList.get(0).get(obj.getFieldName()));
										}
										
										queryMapList.add(queryMap);
										// Stops at the first matching field, so each id adds
										// exactly one map.
										break;
									}else {
										continue;
									}
								}
							}else {
								//因为字段之间用逗号分隔所以删除子表信息的时候不能直接用逗号分隔的字段来查询，因为这样只能查询一个字段
								//所以将逗号分隔字段再次分隔，因为子表数据都是根据主表里面的某几个字段的内容来确定的
								String[] resourcePoolFieldIdArr = resourcePoolFieldId.split(",");
								// Each id is matched on its own and adds its own single-entry map.
								// For example, ids "7,9" that both match produce two maps, one
								// column each.
								for (int x=0;x<resourcePoolFieldIdArr.length;x++) {
									for(int j = 0;j < formTemplateFieldList.size();j++) {
										TptTemplateField obj = formTemplateFieldList.get(j);
										String fieldId = resourcePoolFieldIdArr[x];
										if (fieldId.equals(obj.getId().toString())) {
											Map<String,Object> queryMap = new HashMap<>();
											
											//规避关联字段不相同问题
											if ((tableName2.equals("tsk_book") || tableName2.equals("tsk_book_chart") ||
													 tableName2.equals("tsk_book_chart_ref") || tableName2.equals("tsk_book_classification") || 
													 tableName2.equals("tsk_book_content") || tableName2.equals("tsk_book_contributor") || 
													 tableName2.equals("tsk_book_event") || tableName2.equals("tsk_book_event_ref") || 
													 tableName2.equals("tsk_book_geographical") || tableName2.equals("tsk_book_geographical_ref") || 
													 tableName2.equals("tsk_book_keyword") || tableName2.equals("tsk_book_language") || 
													 tableName2.equals("tsk_book_notes") || tableName2.equals("tsk_book_org") || 
													 tableName2.equals("tsk_book_org_ref") || tableName2.equals("tsk_book_other_title") || 
													 tableName2.equals("tsk_book_parallel_title") || tableName2.equals("tsk_book_personal") || 
													 tableName2.equals("tsk_book_personal_ref")) && obj.getFieldName().equals("source_id")) {
												//如果表名为'tsk_book_*''，则source_id该为book_source_id
												queryMap.put("book_source_id", tableValueList.get(0).get(obj.getFieldName()));
											}else{
												// The listed tsk_book_* tables link by
												// book_source_id instead of source_id. Every other
												// column name is used verbatim.
												queryMap.put(obj.getFieldName(), tableValueList.get(0).get(obj.getFieldName()));
											}
											
											queryMapList.add(queryMap);
											break;
										}else {
											continue;
										}
									}
								}
							}
							
							//删除操作对应子表集合内容
							if (StringUtils.isNotEmpty(queryMapList)) {
								// A delete is issued only when at least one link column matched. A
								// table whose ids match no form field keeps its existing rows.
								tptTemplateContentMapper.deleteTptTemplateContentDataListByQueryMapList(tableName2, queryMapList);
							}
						} 
					}
					
					//编辑主表(图书表)信息处理
					Map<String, Object> updateParamMap = new HashMap<>();
					// Copied so the key can be removed from the update values without changing the
					// submitted map.
					updateParamMap.putAll(tableValueList.get(0));
					
					//找出主表中的主键-》然后找到对应字段名，将其更新参数移除(否则前台传入会出现修改报错)再对改对象去修改，查询修改用
					Map<String, Object> primaryIdMap = new HashMap<>();
					// The first form field with isKey "1" moves from the SET values into the WHERE
					// map. The lookups below then expect that key column to be named rid.
					if (StringUtils.isNotEmpty(formTemplateFieldList)) {
						for(int j = 0;j < formTemplateFieldList.size();j++) {
							if (StringUtils.isNotNull(formTemplateFieldList.get(j).getIsKey())&&formTemplateFieldList.get(j).getIsKey().equals("1")) {
								
								primaryIdMap.put(formTemplateFieldList.get(j).getFieldName(), updateParamMap.get(formTemplateFieldList.get(j).getFieldName()));
								updateParamMap.remove(formTemplateFieldList.get(j).getFieldName());
								break;
							}
						}
					}
					
					//编辑之前查询图书信息 （防止编辑时 修改了图书名 关联到 章节时发生修改） 
					BookProperties bookProperties = bookPropertiesMapper.selectBookPropertiesById(primaryIdMap.get("rid").toString());
					
					//更新主表
					tptTemplateContentMapper.updateTptTemplateContentObjectData(tableName, updateParamMap, primaryIdMap);
					
					//编辑之后 更新索引
					if ("0".equals(bookProperties.getIsRelease())) {
						// The pre-edit row decides whether to re-index. The re-read after the
						// update supplies the stored values, and the main table name doubles as
						// the index table name.
						BookProperties properties = bookPropertiesMapper.selectBookPropertiesById(primaryIdMap.get("rid").toString());
						LuceneIndexUtil.updateIndex(tableName, properties, indexWriter);
					}
					
					// Both title and source_id must be in the submitted values. source_id is taken
					// from the new values, not from the stored row.
					String title = updateParamMap.get("title").toString();
					String sourceId = updateParamMap.get("source_id").toString();
					
					//如果编辑的信息中，修改了图书名，就去关联表修改名字。
					if (!title.equals(bookProperties.getTitle())) {
						
						/** 更新关联表title 名字 (关联表 update like title)**/ 
						
						bookChartMapper.updateBookChartRefSourceNameByBookSourceId(title,sourceId);
						// Every book-level link table gets the new title as its source name,
						// matched by the book's sourceId.
						bookChartRefMapper.updateBookChartRefSourceNameByBookSourceId(title,sourceId);
						bookContributorMapper.updateBookContributorRefSourceNameByBookSourceId(title,sourceId);
						bookEventMapper.updateBookEventRefSourceNameByBookSourceId(title,sourceId);
						bookEventRefMapper.updateBookEventRefSourceNameByBookSourceId(title,sourceId);
						bookGeographicalMapper.updateBookGeographicalRefSourceNameByBookSourceId(title,sourceId);
						bookGeographicalRefMapper.updateBookGeographicalRefSourceNameByBookSourceId(title,sourceId);
						bookOrgMapper.updateBookOrgRefSourceNameByBookSourceId(title,sourceId);
						bookOrgRefMapper.updateBookOrgRefSourceNameByBookSourceId(title,sourceId);
					
						// Chapter parts and their link tables receive the same rename.
						bookPartMapper.updateBookPartSourceNameBySourceId(title,sourceId); 
						
						bookPartChartMapper.updateBookPartChartRefSourceNameBySourceId(title,sourceId);
						
						bookPartChartRefMapper.updateBookPartChartRefSourceNameBySourceId(title,sourceId);
						
						bookPartEventMapper.updateBookPartEventRefSourceNameBySourceId(title,sourceId);
						
						bookPartEventRefMapper.updateBookPartEventRefSourceNameBySourceId(title,sourceId);
						
						bookPartGeographicalMapper.updateBookPartGeographicalRefSourceNameBySourceId(title,sourceId);
						
						bookPartGeographicalRefMapper.updateBookPartGeographicalRefSourceNameBySourceId(title,sourceId);
						
						bookPartOrgMapper.updateBookPartOrgRefSourceNameBySourceId(title,sourceId);
						
						bookPartOrgRefMapper.updateBookPartOrgRefSourceNameBySourceId(title,sourceId);
						
						bookPartPersonalMapper.updateBookPartPersonalRefSourceNameBySourceId(title,sourceId);
						
						bookPartPersonalRefMapper.updateBookPartPersonalRefSourceNameBySourceId(title,sourceId);
						
						bookPersonalMapper.updateBookPersonalRefSourceNameByBookSourceId(title,sourceId);
						
						bookPersonalRefMapper.updateBookPersonalRefSourceNameByBookSourceId(title,sourceId);
					
						
						
						// The chapter temp table is renamed as well. The module services then
						// rename rows elsewhere, passing RESOURCE_BOOK as the source type.
						bookTempMapper.updateBookTempSourceNameBySourceId(title,sourceId);//更新图书临时表
						
						chartCommonService.updateChartSourceNameBySourceId(title, sourceId, ResourceTypeConstants.RESOURCE_BOOK);
						
						knowledgeProductCommonService.updateProductSourceNameBySourceIdAndSourceType(title, sourceId, ResourceTypeConstants.RESOURCE_BOOK);
						
			        	knowledgePersonalCommonService.updatePersonalSourceNameBySourceIdAndSourceType(title, sourceId, ResourceTypeConstants.RESOURCE_BOOK);
			    
			        	knowledgeEventCommonService.updateEventSourceNameBySourceIdAndSourceType(title, sourceId, ResourceTypeConstants.RESOURCE_BOOK);
		
			        	knowledgeOrgCommonService.updateOrgSourceNameBySourceIdAndSourceType(title, sourceId, ResourceTypeConstants.RESOURCE_BOOK);
		
			        	knowledgeGeographicalCommonService.updateGeographicalSourceNameBySourceIdAndSourceType(title, sourceId, ResourceTypeConstants.RESOURCE_BOOK);
		
		
		        	  	knowledgeWorkCommonService.updateWorkSourceNameBySourceIdAndSourceType(title, sourceId, ResourceTypeConstants.RESOURCE_BOOK);
			        	knowledgeObjectCommonService.updateObjectSourceNameBySourceIdAndSourceType(title, sourceId, ResourceTypeConstants.RESOURCE_BOOK);

						//批量新增索引  (修改了图书名字，要重新创建 图书名字 的索引)
						
						if ("0".equals(bookProperties.getIsRelease())) {
							//全量有序索引创建
							/***图书索引***/
							List<BookTemp> bookTemps = bookTempMapper.selectBookTempListBySourceId(sourceId);
							// Indexed documents carry the book's source name, so a rename requires
							// re-sending them. Only rows with isRelease "0" are sent, matching
							// what listing would have indexed.
							List<BookTemp> bookTempList = bookTemps.stream().filter(e -> "0".equals(e.getIsRelease())).collect(Collectors.toList());
							AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("tsk_book_temp", bookTempList,indexWriter));

							/***图表索引***/
							List<ChartTemp> chartTemps = chartTempMapper.selectChartTempListBySourceId(sourceId);
							List<ChartTemp> chartTempList = chartTemps.stream().filter(e -> "0".equals(e.getIsRelease())).collect(Collectors.toList());
							AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("tbk_chart_temp", chartTempList,indexWriter));
							
							/*****更新人物知识信息***/
							List<PersonalTemp> personalTemps = personalTempMapper.selectBookPersonalKnowledgeList(sourceId,null);
							List<PersonalTemp> personalTempList = personalTemps.stream().filter(e -> "0".equals(e.getIsRelease())).collect(Collectors.toList());
							AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_personal_temp", personalTempList,indexWriter));
			
							/*****更新事件知识信息***/
							List<EventTemp> eventTemps = eventTempMapper.selectBookEventKnowledgeList(sourceId,null);
							List<EventTemp> eventTempList = eventTemps.stream().filter(e -> "0".equals(e.getIsRelease())).collect(Collectors.toList());
							AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_event_temp", eventTempList,indexWriter));
							
							/*****更新机构知识信息***/
							List<OrgTemp> orgTemps = orgTempMapper.selectBookOrgKnowledgeList(sourceId,null);
							List<OrgTemp> orgTempList = orgTemps.stream().filter(e -> "0".equals(e.getIsRelease())).collect(Collectors.toList());
							AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_org_temp", orgTempList,indexWriter));
							
							/*****更新地理知识信息***/
							List<GeographicalTemp> geographicalTemps = geographicalTempMapper.selectBookGeographicalKnowledgeList(sourceId,null);
							List<GeographicalTemp> geographicalTempList = geographicalTemps.stream().filter(e -> "0".equals(e.getIsRelease())).collect(Collectors.toList());
							AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_geographical_temp", geographicalTempList,indexWriter));
							
							/*****更新产品知识信息***/
							List<ProductTemp> productTemps = productTempMapper.selectProductKnowledgeList(sourceId);
							List<ProductTemp> productTempList = productTemps.stream().filter(e -> "0".equals(e.getIsRelease())).collect(Collectors.toList());
							AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_product_temp", productTempList,indexWriter));
							
							/*****更新作品知识信息***/
							WorkTemp workTemp = new WorkTemp();
							workTemp.setSourceId(sourceId);
							List<WorkTemp> workTemps = workTempMapper.selectWorkTempList(workTemp);
							List<WorkTemp> workTempList = workTemps.stream().filter(e -> "0".equals(e.getIsRelease())).collect(Collectors.toList());
							AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_work_temp", workTempList,indexWriter));
								
							/*****更新客体知识信息***/
							ObjectTemp objectTemp = new ObjectTemp();
							objectTemp.setSourceId(sourceId);
							List<ObjectTemp> objectTemps = objectTempMapper.selectObjectTempList(objectTemp);
							List<ObjectTemp> objectTempList = objectTemps.stream().filter(e -> "0".equals(e.getIsRelease())).collect(Collectors.toList());
							AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_object_temp", objectTempList,indexWriter));
						}
					}
				}
			}
			
			//子表添加操作
			for (int i = 0; i < updateParamMapList.size(); i++) {
				// Inserts run only after the first loop has finished every delete. Reversing the
				// two loops would let the delete remove freshly inserted child rows.
				Map<String, Object> map = updateParamMapList.get(i);
				
				//判断如果是主表，直接下一轮循环（主表已经在上一轮循环修改完了）
				String tableName = map.get("tableName").toString();
				List<Map<String, Object>> tableValueList  = (List<Map<String, Object>>)map.get("tableValue");
				
				if (i != updateParamMapList.size()-1) {
					for (int j = 0; j < tableValueList.size(); j++) {
						tptTemplateContentMapper.insertTptTemplateContentData(tableName, tableValueList.get(j));
					}
				}
				
				// num grows once per element, including the main table, regardless of how many
				// rows were inserted. A main table plus two child tables of five rows each returns
				// 3.
				num++;
			}
		}
		
		return num;
	}

	@Override
	public BookProperties selectBookPropertiesBySourceIdAndDelFlag(String sourceId, String delFlag) {
		// Single lookup by sourceId and delFlag. The restore check above uses the same mapper
		// call.
		return bookPropertiesMapper.selectBookPropertiesBySourceIdAndDelFlag(sourceId,delFlag);
	}

	/** 
     * @Title: updateBookRelationNum 
     * @Description: 一次性更新，将数据库该修改数据的地方修改修改
     */ 
	@Transactional
	@Override
	public void updateBookRelationNum(String sourceIds) throws Exception {
		// Recomputes stored totals for the given comma-separated sourceIds, or for every sourceId
		// with delFlag "0" when none are given. Without rollbackFor, Spring's default applies:
		// runtime exceptions and errors roll back, while checked exceptions do not.
		String[] sourceIdArr = null;
		if (StringUtils.isNotEmpty(sourceIds)) {
			// A single id without a comma is wrapped directly. A comma list is split.
			if (sourceIds.contains(",")) {
				sourceIdArr = Convert.toStrArray(sourceIds);
			}else {
				sourceIdArr = new String[] {sourceIds};
			}
		}else {
			List<String> sourceIdList = bookPropertiesMapper.selectBookSourceIdListByDelFlag("0");
			// The empty-input path processes every book with delFlag "0", so its running time
			// grows with the whole catalogue.
			sourceIdArr = sourceIdList.toArray(new String[0]);
		}
		
		for(int i = 0; i < sourceIdArr.length; i++) {
			String sourceId = sourceIdArr[i];
			// One log line per sourceId marks progress through a potentially long batch.
			log.info("记录标识号："+sourceId+"，开始执行更新！");
			
			
			//修改图书种类表 知识条目总数{根据新的内联 更新图书种类的  卷册/关联表格/知识条目/章节/人物/机构/事件/地理/产品}
			//图书种类自己的知识和自己的章节
			
			BookProperties obj = bookPropertiesMapper.selectBookPropertiesBySourceIdAndDelFlag(sourceId, "0");
			
			// Same counting as in upperAndLowerBookProperties. The knowledge total again sums only
			// event, personal, org, geographical and product counts.
			int volumeTotalNumber = bookTempMapper.selectBookVolumeCountBySourceIdAndDelFlag(sourceId,"0");//知识卷册总数量
			obj.setVolumeTotalNumber(volumeTotalNumber);
			
			int chapterTotalNumber = bookTempMapper.selectBookTempCountBySourceIdAndDelFlag(sourceId,"0");//章节总数量
			obj.setChapterTotalNumber(chapterTotalNumber);
			
			int chartTempNum = chartTempMapper.selectChartTempCountBySourceIdAndDelFlag(sourceId,"0");// 关联表格
			obj.setTableTotalNumber(chartTempNum);
			
			int personalTempNum = personalTempMapper.selectPersonalTempCountBySourceIdAndDelFlag(sourceId,"0");//关联人物总数量
			obj.setPersonalTotalNumber(personalTempNum);
			
			int orgTempNum = orgTempMapper.selectOrgTempCountBySourceIdAndDelFlag(sourceId,"0");//关联机构总数量
			obj.setOrgTotalNumber(orgTempNum);
			
			int eventTempNum = eventTempMapper.selectEventTempCountBySourceIdAndDelFlag(sourceId,"0");//关联事件总数量
			obj.setEventTotalNumber(eventTempNum);
			
			int geographicalTempNum = geographicalTempMapper.selectGeographicalTempCountBySourceIdAndDelFlag(sourceId,"0");//关联地理总数量
			obj.setGeographicalTotalNumber(geographicalTempNum);
			
			int productTempNum = productTempMapper.selectProductTempCountBySourceIdAndDelFlag(sourceId,"0");//关联产品总数量
			obj.setProductTotalNumber(productTempNum);
			
			int knowledgeTotalNum = eventTempNum+personalTempNum+orgTempNum+geographicalTempNum+productTempNum;//知识条目总数
			obj.setKnowledgeTotalNumber(knowledgeTotalNum);
			
			//保存更新
			bookPropertiesMapper.updateBookProperties(obj);
			
			
			//修改章节 (其中章节为图书专属的章节且为自己独有的下级知识) 关联表格数量 个人数量 机构数量 事件数量 地理数量  关联章节数量
			List<BookTemp> bookTempList = bookTempMapper.selectBookTempListBySourceId(sourceId);//章节列表
			
			// For each chapter the counts come from chapter link tables keyed by sourceId and
			// identifier with delFlag "0". The chart count goes only to the temp row, and the
			// knowledge number sums the other four. For example, 2 + 1 + 0 + 3 gives 6.
			if (StringUtils.isNotEmpty(bookTempList)) {
				for (int j = 0; j < bookTempList.size(); j++) {
					BookTemp bookTemp = bookTempList.get(j);
					Book book = bookMapper.selectBookBySourceIdAndIdentifier2(bookTemp.getSourceId(),bookTemp.getIdentifier());
					
					int relationTableNumber = bookChartMapper.selectBookChartCountBySourceIdAndIdentifierAndDelFlag(bookTemp.getSourceId(), bookTemp.getIdentifier(),"0");//关联表格数量
					bookTemp.setRelationTableNumber(relationTableNumber);
					
					int personalNumber = bookPersonalMapper.selectBookPersonalCountBySourceIdAndIdentifierAndDelFlag(bookTemp.getSourceId(), bookTemp.getIdentifier(),"0");//关联人物数量
					book.setPersonalNumber(personalNumber);
					bookTemp.setPersonalNumber(personalNumber);
					
					int orgNumber = bookOrgMapper.selectBookOrgCountBySourceIdAndIdentifierAndDelFlag(bookTemp.getSourceId(), bookTemp.getIdentifier(),"0");//关联机构数量
					book.setOrgNumber(orgNumber);
					bookTemp.setOrgNumber(orgNumber);
					
					int eventNumber = bookEventMapper.selectBookEventCountBySourceIdAndIdentifierAndDelFlag(bookTemp.getSourceId(), bookTemp.getIdentifier(),"0");//关联事件数量
					book.setEventNumber(eventNumber);
					bookTemp.setEventNumber(eventNumber);
					
					int geographicalNumber = bookGeographicalMapper.selectBookGeographicalCountBySourceIdAndIdentifierAndDelFlag(bookTemp.getSourceId(), bookTemp.getIdentifier(),"0");//关联地理数量
					book.setGeographicalNumber(geographicalNumber);
					bookTemp.setGeographicalNumber(geographicalNumber);
					
					bookTemp.setRelationKnowledgeNumber(personalNumber+orgNumber+eventNumber+geographicalNumber); //章节知识条目总数量
					
					// The temp and main chapter rows are saved together. The main row receives the
					// four counts but not the chart or knowledge totals.
					bookTempMapper.updateBookTemp(bookTemp);//更新章节
					
					bookMapper.updateBook(book);//章节对应知识表
				}
			}
			
			//修改图表 {对应章节下图表} 关联人物数量  关联机构数量  关联事件数量  关联地理数量
			List<ChartTemp> chartTempList = chartTempMapper.selectChartTempListBySourceId(sourceId);//图表列表
			
			// Charts follow the chapter pattern. Both rows get the four counts, and only the temp
			// row gets their sum as relationKnowledgeNumber.
			if (StringUtils.isNotEmpty(chartTempList)) {
				for (int j = 0; j < chartTempList.size(); j++) {
					ChartTemp chartTemp = chartTempList.get(j);
					Chart chart = chartMapper.selectChartBySourceIdAndIdentifier(chartTemp.getSourceId(),chartTemp.getIdentifier());
					
					int personalNumber = chartPersonalMapper.selectChartPersonalCountBySourceIdAndIdentifierAndDelFlag(chartTemp.getSourceId(), chartTemp.getIdentifier(),"0");//关联人物数量
					chart.setPersonalNumber(personalNumber);
					chartTemp.setPersonalNumber(personalNumber);
					
					int orgNumber = chartOrgMapper.selectChartOrgCountBySourceIdAndIdentifierAndDelFlag(chartTemp.getSourceId(), chartTemp.getIdentifier(),"0");//关联机构数量
					chart.setOrgNumber(orgNumber);
					chartTemp.setOrgNumber(orgNumber);
					
					int eventNumber = chartEventMapper.selectChartEventCountBySourceIdAndIdentifierAndDelFlag(chartTemp.getSourceId(), chartTemp.getIdentifier(),"0");//关联事件数量
					chart.setEventNumber(eventNumber);
					chartTemp.setEventNumber(eventNumber);
					
					int geographicalNumber = chartGeographicalMapper.selectChartGeographicalCountBySourceIdAndIdentifierAndDelFlag(chartTemp.getSourceId(), chartTemp.getIdentifier(),"0");//关联地理数量
					chart.setGeographicalNumber(geographicalNumber);
					chartTemp.setGeographicalNumber(geographicalNumber);
					
					chartTemp.setRelationKnowledgeNumber(personalNumber+orgNumber+eventNumber+geographicalNumber); //更新图表关联条目
					
					chartTempMapper.updateChartTemp(chartTemp);//更新图表
					
					chartMapper.updateChart(chart);//图表对应知识表
				}
			}
			
			
			
			//修改人物 章节关联数量、图表关联数量、知识关联数量
			PersonalTemp personalTemp = new PersonalTemp();
			// Persons with this sourceId and delFlag "0". Each gets its chapter-link count,
			// chart-link count and relation count. knowledgeTotal equals the relation count on
			// both rows, and the main row receives only knowledgeTotal.
			personalTemp.setSourceId(sourceId);
			personalTemp.setDelFlag("0");
			List<PersonalTemp> personalTempList = personalTempMapper.selectPersonalTempList(personalTemp);//人物列表  
			
			if (StringUtils.isNotEmpty(personalTempList)) {
				for (int j = 0; j < personalTempList.size(); j++) {
					PersonalTemp personalTemp2 = personalTempList.get(j);
					Personal personal = personalMapper.selectPersonalBySourceIdAndIdentifier2(personalTemp2.getSourceId(),personalTemp2.getIdentifier());
					
					int bookPersonalNum = bookPersonalMapper.selectBookPersonalNum(personalTemp2.getSourceId(),personalTemp2.getIdentifier(),"0");// 章节关联数量
					
					int chartPersonalNum = chartPersonalMapper.selectChartPersonalNum(personalTemp2.getSourceId(),personalTemp2.getIdentifier(),"0");// 图表关联数量
					
					//relation_knowledge_number-知识关联条目总数量
					int relationKnowledgeNumber = relationMapper.selectRelationKnowledgeNumber(personalTemp2.getSourceId(),personalTemp2.getIdentifier(),"0");
					
					personalTemp2.setRelationChapterNumber(bookPersonalNum);
					personalTemp2.setRelationTableNumber(chartPersonalNum);
					personalTemp2.setRelationKnowledgeNumber(relationKnowledgeNumber);
					personalTemp2.setKnowledgeTotal(relationKnowledgeNumber);//知识条目总数量
					
					personalTempMapper.updatePersonalTemp(personalTemp2);
				
					personal.setKnowledgeTotal(relationKnowledgeNumber);// 知识之间关联
					
					personalMapper.updatePersonal(personal);
				}
			}
			
			//更新事件
			EventTemp eventTemp = new EventTemp();
			// Events use the same three counts and the same temp-then-main save order as persons.
			eventTemp.setSourceId(sourceId);
			eventTemp.setDelFlag("0");
			List<EventTemp> eventTempList = eventTempMapper.selectEventTempList(eventTemp);
			
			if (StringUtils.isNotEmpty(eventTempList)) {
				for (int j = 0; j < eventTempList.size(); j++) {
					EventTemp eventTemp2 = eventTempList.get(j);
					Event event = eventMapper.selectEventBySourceIdAndIdentifier2(eventTemp2.getSourceId(),eventTemp2.getIdentifier());
					
					int bookEventNum = bookEventMapper.selectBookEventNum(eventTemp2.getSourceId(),eventTemp2.getIdentifier(),"0");// 章节关联数量
					
					int chartEventNum = chartEventMapper.selectChartEventNum(eventTemp2.getSourceId(),eventTemp2.getIdentifier(),"0");// 图表关联数量
					//relation_knowledge_number-知识关联条目总数量
					int relationKnowledgeNumber = relationMapper.selectRelationKnowledgeNumber(eventTemp2.getSourceId(),eventTemp2.getIdentifier(),"0");
					
					eventTemp2.setRelationChapterNumber(bookEventNum);
					eventTemp2.setRelationTableNumber(chartEventNum);
					eventTemp2.setRelationKnowledgeNumber(relationKnowledgeNumber);
					eventTemp2.setKnowledgeTotal(relationKnowledgeNumber);//知识条目总数量
					
					eventTempMapper.updateEventTemp(eventTemp2);
					
					event.setKnowledgeTotal(relationKnowledgeNumber);// 知识之间关联
					
					eventMapper.updateEvent(event);
				}
			}
			
			//更新机构
			OrgTemp orgTemp = new OrgTemp();
			// Organisations use the same three counts and the same temp-then-main save order as
			// persons.
			orgTemp.setSourceId(sourceId);
			orgTemp.setDelFlag("0");
			List<OrgTemp> orgTempList = orgTempMapper.selectOrgTempList(orgTemp);
			
			if (StringUtils.isNotEmpty(orgTempList)) {
				for (int j = 0; j < orgTempList.size(); j++) {
					OrgTemp orgTemp2 = orgTempList.get(j);
					Org org = orgMapper.selectOrgBySourceIdAndIdentifier2(orgTemp2.getSourceId(),orgTemp2.getIdentifier());
					
					int bookOrgNum = bookOrgMapper.selectBookOrgNum(orgTemp2.getSourceId(),orgTemp2.getIdentifier(),"0");// 章节关联数量
					
					int chartOrgNum = chartOrgMapper.selectChartOrgNum(orgTemp2.getSourceId(),orgTemp2.getIdentifier(),"0");// 图表关联数量
					//relation_knowledge_number-知识关联条目总数量
					int relationKnowledgeNumber = relationMapper.selectRelationKnowledgeNumber(orgTemp2.getSourceId(),orgTemp2.getIdentifier(),"0");
					
					orgTemp2.setRelationChapterNumber(bookOrgNum);
					orgTemp2.setRelationTableNumber(chartOrgNum);
					orgTemp2.setRelationKnowledgeNumber(relationKnowledgeNumber);
					orgTemp2.setKnowledgeTotal(relationKnowledgeNumber);//知识条目总数量
					
					orgTempMapper.updateOrgTemp(orgTemp2);

					org.setKnowledgeTotal(relationKnowledgeNumber);// 知识之间关联
					
					orgMapper.updateOrg(org);
				}
			}
			
			//更新地理
			GeographicalTemp geographicalTemp = new GeographicalTemp();
			// Geographical entries use the same three counts and the same temp-then-main save
			// order as persons.
			geographicalTemp.setSourceId(sourceId);
			geographicalTemp.setDelFlag("0");
			List<GeographicalTemp> geographicalTempList = geographicalTempMapper.selectGeographicalTempList(geographicalTemp);
			
			if (StringUtils.isNotEmpty(geographicalTempList)) {
				for (int j = 0; j < geographicalTempList.size(); j++) {
					GeographicalTemp geographicalTemp2 = geographicalTempList.get(j);
					Geographical geographical = geographicalMapper.selectGeographicalBySourceIdAndIdentifier2(geographicalTemp2.getSourceId(),geographicalTemp2.getIdentifier());
					
					int bookGeographicalNum = bookGeographicalMapper.selectBookGeographicalNum(geographicalTemp2.getSourceId(),geographicalTemp2.getIdentifier(),"0");// 章节关联数量
					
					int chartGeographicalNum = chartGeographicalMapper.selectChartGeographicalNum(geographicalTemp2.getSourceId(),geographicalTemp2.getIdentifier(),"0");// 图表关联数量
					//relation_knowledge_number-知识关联条目总数量
					int relationKnowledgeNumber = relationMapper.selectRelationKnowledgeNumber(geographicalTemp2.getSourceId(),geographicalTemp2.getIdentifier(),"0");
					
					geographicalTemp2.setRelationChapterNumber(bookGeographicalNum);
					geographicalTemp2.setRelationTableNumber(chartGeographicalNum);
					geographicalTemp2.setRelationKnowledgeNumber(relationKnowledgeNumber);
					geographicalTemp2.setKnowledgeTotal(relationKnowledgeNumber);//知识条目总数量
					
					geographicalTempMapper.updateGeographicalTemp(geographicalTemp2);
					
					geographical.setKnowledgeTotal(relationKnowledgeNumber);// 知识之间关联
					
					geographicalMapper.updateGeographical(geographical);
				}
			}
			
			//更新产品
			List<ProductTemp> productTempList = productTempMapper.selectProductKnowledgeList(sourceId);
			
			// Products come from the knowledge-list query rather than a delFlag filter. Only their
			// relation count is stored, because chapter and chart links are not kept for products.
			if (StringUtils.isNotEmpty(productTempList)) {
				for (int j = 0; j < productTempList.size(); j++) {
					ProductTemp productTemp2 = productTempList.get(j);
					Product product = productMapper.selectProductBySourceIdAndIdentifier2(productTemp2.getSourceId(),productTemp2.getIdentifier());
					
					//章节关联不适用
					
					//图表关联不适用
					
					//知识关联
					int relationKnowledgeNumber = relationMapper.selectRelationKnowledgeNumber(productTemp2.getSourceId(),productTemp2.getIdentifier(),"0");
					productTemp2.setRelationKnowledgeNumber(relationKnowledgeNumber);
					
					productTemp2.setKnowledgeTotal(relationKnowledgeNumber);
					
					productTempMapper.updateProductTemp(productTemp2);
					
					product.setKnowledgeTotal(relationKnowledgeNumber);// 知识之间关联
					
					productMapper.updateProduct(product);
				}
			}
		}
	}
}
