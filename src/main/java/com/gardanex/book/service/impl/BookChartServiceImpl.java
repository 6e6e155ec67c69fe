/*
 * Spring service that keeps a book's chart records in step across several stores: the working
 * ChartTemp row, the published Chart row that shares its source id and identifier, the book-chart
 * link tables, and the Lucene documents under the index name "tbk_chart_temp". Simple queries and
 * single-row writes go straight to BookChartMapper or ChartTempMapper. The batch operations follow
 * one pattern: they load ChartTemp rows by rid or by a source id and identifier pair, check every
 * row, and write only after all checks pass. Release, statistic and hot-flag changes are copied
 * onto both the ChartTemp and the Chart row. The delete/restore batch also moves a del flag from
 * the chart into linked event, place, organisation and person records, but only for records that
 * no other book or book part still references under the old flag.
 */
package com.gardanex.book.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.book.domain.BookChart;
import com.gardanex.book.domain.BookPartChart;
import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.mapper.BookChartMapper;
import com.gardanex.book.mapper.BookChartRefMapper;
import com.gardanex.book.mapper.BookEventMapper;
import com.gardanex.book.mapper.BookGeographicalMapper;
import com.gardanex.book.mapper.BookOrgMapper;
import com.gardanex.book.mapper.BookPartChartMapper;
import com.gardanex.book.mapper.BookPartChartRefMapper;
import com.gardanex.book.mapper.BookPartEventMapper;
import com.gardanex.book.mapper.BookPartGeographicalMapper;
import com.gardanex.book.mapper.BookPartOrgMapper;
import com.gardanex.book.mapper.BookPartPersonalMapper;
import com.gardanex.book.mapper.BookPersonalMapper;
import com.gardanex.book.mapper.BookPropertiesMapper;
import com.gardanex.book.service.IBookChartService;
import com.gardanex.chart.common.IChartCommonService;
import com.gardanex.chart.domain.Chart;
import com.gardanex.chart.domain.ChartEvent;
import com.gardanex.chart.domain.ChartGeographical;
import com.gardanex.chart.domain.ChartOrg;
import com.gardanex.chart.domain.ChartPersonal;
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
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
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
import com.gardanex.knowledge.product.mapper.ProductDesMapper;
import com.gardanex.knowledge.product.mapper.ProductYieldMapper;
import com.gardanex.knowledge.relation.mapper.RelationMapper;
import com.gardanex.lucene.manager.AsyncLuceneManager;
import com.gardanex.lucene.manager.factory.AsyncLuceneFactory;
import com.gardanex.lucene.util.LuceneIndexUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.lucene.index.IndexWriter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * book_chart_detailsService业务层处理
 * 
 *
 */
@Service("bookChartServiceImpl")
public class BookChartServiceImpl implements IBookChartService {
	/**
	 * Mapper for the book-chart rows. It serves the plain queries and the delete paths, which
	 * address rows by source id and identifier rather than by rid.
	 */
	@Autowired
	private BookChartMapper bookChartMapper;

	/**
	 * Mapper for the book-chart reference rows. Every delete or revert in this class calls it
	 * right after bookChartMapper, with the same source id and identifier pair.
	 */
	@Autowired
	private BookChartRefMapper bookChartRefMapper;

	/**
	 * Supplies the ChartTemp rows that start every batch operation. Callers pass ChartTemp rids,
	 * and the source id and identifier read from those rows key all later writes.
	 */
	@Autowired
	private ChartTempMapper chartTempMapper;

	/**
	 * In this class Chart rows are always found and updated by source id plus identifier, never by
	 * rid. Changes made to a ChartTemp therefore reach the Chart through that pair.
	 */
	@Autowired
	private ChartMapper chartMapper;

	/**
	 * Shared chart service that removes or flags the chart's own records. Both delete paths call
	 * it before they touch the book-level tables.
	 */
	@Autowired
	private IChartCommonService chartCommonService;
	
	@Autowired
    private BookPartChartMapper bookPartChartMapper;
	
	@Autowired
	private BookPartChartRefMapper bookPartChartRefMapper;
	
	/**
	 * A book counts as present only when its properties row has del flag "0". Release and restore
	 * both require that row, and its table total is adjusted as charts are deleted or restored.
	 */
	@Autowired
	private BookPropertiesMapper bookPropertiesMapper;

	/**
	 * Lucene writer handed to the index helpers under the name "tbk_chart_temp". After the
	 * database writes it drops, updates or resyncs ChartTemp documents.
	 */
	@Autowired
	private IndexWriter indexWriter;

	@Autowired
	private ProductYieldMapper productYieldMapper;

	@Autowired
	private ProductDesMapper productDesMapper;

	/**
	 * The personal detail mappers from here to personalWritingMapper are called only from the
	 * delete branch of the delete/restore batch. There a person's whole record set gets the new
	 * del flag once no book or book part refers to that person.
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
	 * Event detail mappers. The delete branch of the batch flags them together once an event
	 * linked to the chart has no other book or book part reference.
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
	 * Organisation detail mappers, cascaded like the event group. The previous-organisation pair
	 * is called with only the new flag, without the old flag, updater or time.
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
	 * Place detail mappers, cascaded in the same way for places linked to the chart.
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
	 * Chart sub-table mappers. The batch gives all of them the new del flag for delete ("1"),
	 * restore ("0") and "2" alike, keyed by the chart's own source id and identifier.
	 */
	@Autowired
	private ChartClassificationMapper chartClassificationMapper;

	@Autowired
	private ChartContentMapper chartContentMapper;

	@Autowired
	private ChartContributorMapper chartContributorMapper;

	@Autowired
	private ChartEventRefMapper chartEventRefMapper;

	/**
	 * Besides its part in the cascade, this mapper counts live events for the release statistics
	 * and clears the link on a single chart-event row by its rid.
	 */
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
	 * Each cascaded event, place, organisation or person also flags its knowledge relation rows,
	 * keyed by that knowledge record's identifier.
	 */
	@Autowired
	private RelationMapper relationMapper;
	
	/**
	 * Checks whether a linked event still has a working row when a chart is restored, and lists a
	 * book's events for the relation picker.
	 */
	@Autowired
	private EventTempMapper eventTempMapper;
	
	@Autowired
	private EventMapper eventMapper;
	
	/**
	 * Together with bookEventMapper, counts the other book-part and book references to an event.
	 * The cascade runs only when both counts are zero.
	 */
	@Autowired
    private BookPartEventMapper bookPartEventMapper;
	
	@Autowired
	private BookEventMapper bookEventMapper;
	
	/**
	 * Place counterpart of the book-part and book reference counts used before a place is
	 * cascaded.
	 */
	@Autowired
    private BookPartGeographicalMapper bookPartGeographicalMapper;
	
	@Autowired
	private BookGeographicalMapper bookGeographicalMapper;
	
	@Autowired
	private GeographicalTempMapper geographicalTempMapper;
	
	@Autowired
	private GeographicalMapper geographicalMapper;
	
	/**
	 * Organisation counterpart of the book-part and book reference counts used before an
	 * organisation is cascaded.
	 */
	@Autowired
	private BookPartOrgMapper bookPartOrgMapper;
	
	@Autowired
	private BookOrgMapper bookOrgMapper;
	
	@Autowired
	private OrgTempMapper orgTempMapper;
	
	@Autowired
	private OrgMapper orgMapper;
	
	/**
	 * Person counterpart of the book and book-part reference counts used before a person is
	 * cascaded.
	 */
	@Autowired
    private BookPersonalMapper bookPersonalMapper;
	
	@Autowired
	private BookPartPersonalMapper bookPartPersonalMapper;
	
	@Autowired
	private PersonalTempMapper personalTempMapper;
	
	@Autowired
	private PersonalMapper personalMapper;
	
	/**
	 * 查询云图库-图表列表
	 * 
	 * @param bookChart
	 *            云图库-图表信息
	 * @return 云图库-图表信息
	 */
	@Override
	public List<BookChart> selectBookChartList(BookChart bookChart) {
		return bookChartMapper.selectBookChartList(bookChart);
	}

	/**
	 * 查询云图库-图表信息
	 * 
	 * @param rid
	 *            云图库-图表key
	 * @return 云图库-图表信息
	 */
	@Override
	public BookChart selectBookChartById(String rid) {
		return bookChartMapper.selectBookChartById(rid);
	}

	/**
	 * 新增云图库-图表信息
	 * 
	 * @param bookChart
	 *            云图库-图表信息
	 * @return 结果
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public int insertBookChart(BookChart bookChart) {
		// The creation time is stamped here, so any value the caller set is overwritten with the
		// current date.
		bookChart.setCreateTime(DateUtils.getNowDate());
		return bookChartMapper.insertBookChart(bookChart);
	}

	/**
	 * 修改云图库-图表信息
	 * 
	 * @param bookChart
	 * @return 结果
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public int updateBookChart(BookChart bookChart) {
		// The update time is stamped here in the same way, replacing any value the caller
		// supplied.
		bookChart.setUpdateTime(DateUtils.getNowDate());
		return bookChartMapper.updateBookChart(bookChart);
	}

	/**
	 * 标识删除或标识撤回云图库-图表对象
	 * 
	 * @param ids
	 * @param delFlag
	 *            删除标识(0代表存在 1代表删除)
	 * @return
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public AjaxResult deleteOrRevertBookChartByIds(String ids, String delFlag) {
		// The rids arrive as one delimited string. Only the ChartTemp rows actually found drive
		// the loop, so unknown rids have no effect.
		List<ChartTemp> list = chartTempMapper.selectChartTempListByIds(Convert.toStrArray(ids));
		// Only a delete ("1") is guarded. A revert goes ahead even for released rows.
		if ("1".equals(delFlag)) {
			// Here a release flag of "0" marks a row as released. Any such row makes the whole
			// call return the error below before anything is written. Example: rids "a,b" where b
			// has isRelease "0" give a count of 1 and no changes.
			Long count = list.stream().filter(item -> "0".equals(item.getIsRelease())).count();
			if (count.compareTo(new Long(0)) > 0) {
				return AjaxResult.error("不能删除已上架的图书图表信息,请先做下架操作!");
			}
		}
		// Each row's source id and identifier pair goes, with the same delFlag, first to the
		// shared chart service and then to the book-chart and book-chart reference tables, in that
		// order.
		for (ChartTemp chartTemp : list) {
			chartCommonService.batchRemoveOrRevertChartRecord(chartTemp.getSourceId(), chartTemp.getIdentifier(),
					delFlag);
			bookChartMapper.removeOrRevertBookChart(chartTemp.getSourceId(), chartTemp.getIdentifier(), delFlag);
			bookChartRefMapper.removeOrRevertBookChartRef(chartTemp.getSourceId(), chartTemp.getIdentifier(), delFlag);
		}
		return AjaxResult.success();
	}

	/**
	 * 批量删除云图库-图表信息
	 * 
	 * @param ids
	 *            需要删除的云图库-图表key
	 * @return 结果
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public int deleteBookChartByIds(String ids) {
		List<ChartTemp> list = chartTempMapper.selectChartTempListByIds(Convert.toStrArray(ids));
		handleDeleteBookChart(list);
		// The result is the number of ChartTemp rows found, not the number of database rows
		// removed. Three rids of which two exist return 2.
		return list.size();
	}

	/**
	 * 删除云图库-图表信息
	 * 
	 * @param rid
	 *            云图库-图表key
	 * @return 结果
	 */
	@Override
	public int deleteBookChartById(String rid) {
		// Deletes only the book-chart row with this rid. Unlike the batch path it leaves chart
		// records and reference rows alone, and it declares no transaction.
		return bookChartMapper.deleteBookChartById(rid);
	}

	/**
	 * 清空回收站
	 * 
	 * @return
	 */
	@Override
	public int cleanRecycleBin(ChartTemp chartTemp) {
		// The ChartTemp filter chooses the rows to purge, and the method returns how many matched.
		// Unlike deleteBookChartByIds, it declares no transaction of its own.
		List<ChartTemp> list = chartTempMapper.selectBookChartTempList(chartTemp);
		handleDeleteBookChart(list);
		return list.size();
	}

	/**
	 * 查询云图库-图表数量
	 * 
	 * @param bookChart
	 * @return
	 */
	@Override
	public int selectCountByBookChart(BookChart bookChart) {
		return bookChartMapper.selectCountByBookChart(bookChart);
	}

	/**
	 * 获取图书图表信息
	 *
	 * @param map
	 * @return 结果
	 */
	@Override
	public List<Map<String, Object>> selectBookChartListByIdentifier(Map<String, Object> map) {
		return bookChartMapper.selectBookChartListByIdentifier(map);
	}

	/**
	 * 获取图书图表信息
	 *
	 * @param map
	 * @return 结果
	 */
	@Override
	public List<Map<String, Object>> selectBookChartListBySourceId(Map<String, Object> map) {
		return bookChartMapper.selectBookChartListBySourceId(map);
	}

	/**
	 * 查询图书图表信息
	 *
	 * @param sourceId,identifier
	 * @return
	 */
	@Override
	public List<String> selectBookChartByIdentifier(String sourceId, String identifier) {
		return bookChartMapper.selectBookChartByIdentifier(sourceId, identifier);
	}

	/**
	 * 查询图表模块临时表列表
	 * 
	 * @param chartTemp
	 *            图表模块临时表
	 * @return 图表模块临时表
	 */
	@Override
	public List<ChartTemp> selectBookChartTempList(ChartTemp chartTemp) {
		// Same query that cleanRecycleBin uses to choose the rows it purges, so a listing with the
		// same filter shows exactly what that call would delete.
		return chartTempMapper.selectBookChartTempList(chartTemp);
	}
	
	/**
	 * 批量上下架图表信息
	 * @param rids,isRelease
	 * @return
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)	
	public AjaxResult onlineOrOffline(String rids, String isRelease, String updateBy) throws Exception{
		// Works in two passes: the first only checks, the second writes. A failed check therefore
		// leaves every row unchanged.
		List<ChartTemp> chartTempList = chartTempMapper.selectChartTempListByIds(Convert.toStrArray(rids));
		StringBuffer stringBuffer = new StringBuffer();
		for (int i = 0; i < chartTempList.size(); i++) {
			ChartTemp chartTemp = chartTempList.get(i);
			// The book is looked up through the ChartTemp's source id, and only a properties row
			// with del flag "0" counts.
			BookProperties bookProperties = bookPropertiesMapper.selectBookPropertiesBySourceIdAndDelFlag(chartTemp.getSourceId(), "0");
			if (bookProperties == null) {
				stringBuffer.append("图书【" + chartTemp.getSourceName() + "】不存在！");
				// The loop stops at the first problem, so the warning names one book even when
				// several would fail.
				break;
			}
			// Releasing a chart (isRelease "0") is blocked when its book is flagged "1", which the
			// message reports as not released. Taking a chart offline skips this check.
			if("0".equals(isRelease) && "1".equals(bookProperties.getIsRelease())) {
				stringBuffer.append("图书【" + chartTemp.getSourceName() + "】未上架！");
				break;
			}
		}
		if(stringBuffer.length() != 0) {
			return AjaxResult.warn(stringBuffer.toString());
		}
		for (int i = 0; i < chartTempList.size(); i++) {
			ChartTemp chartTemp = chartTempList.get(i);
			// The published Chart row is found through the ChartTemp's source id and identifier,
			// and it receives the same recounted numbers as the ChartTemp.
			Chart chart = chartMapper.selectChartBySourceIdAndIdentifier(chartTemp.getSourceId(), chartTemp.getIdentifier());
			// Each row gets its own timestamp, shared by its ChartTemp, Chart and release-flag
			// writes.
			Date nowDate = new Date();			
			//重新统计关联的人物数量
			int personalNumber = chartPersonalMapper.selectChartPersonalCountBySourceIdAndIdentifierAndDelFlag(chartTemp.getSourceId(), chartTemp.getIdentifier(), "0");
			chart.setPersonalNumber(personalNumber);
			chartTemp.setPersonalNumber(personalNumber);
			//重新统计关联的机构数量
			int orgNumber = chartOrgMapper.selectChartOrgCountBySourceIdAndIdentifierAndDelFlag(chartTemp.getSourceId(), chartTemp.getIdentifier(), "0");
			chart.setOrgNumber(orgNumber);
			chartTemp.setOrgNumber(orgNumber);
			//重新统计关联的事件数量
			int eventNumber = chartEventMapper.selectChartEventCountBySourceIdAndIdentifierAndDelFlag(chartTemp.getSourceId(), chartTemp.getIdentifier(), "0");
			chart.setEventNumber(eventNumber);
			chartTemp.setEventNumber(eventNumber);
			//重新统计关联的地理数量
			int geographicalNumber = chartGeographicalMapper.selectChartGeographicalCountBySourceIdAndIdentifierAndDelFlag(chartTemp.getSourceId(), chartTemp.getIdentifier(), "0");
			chart.setGeographicalNumber(geographicalNumber);
			chartTemp.setGeographicalNumber(geographicalNumber);
			//关联知识总数
			chartTemp.setRelationKnowledgeNumber(personalNumber + orgNumber + eventNumber + geographicalNumber);			
			chartTemp.setIsRelease(isRelease);
			chartTemp.setUpdateBy(updateBy);
			chartTemp.setUpdateTime(nowDate);
			// Both rows are saved with the recounted values. updateChartIsRelease then sets the
			// release flag on the Chart side with the same updater and time.
			chartTempMapper.updateChartTemp(chartTemp);
			chartMapper.updateChart(chart);
			chartMapper.updateChartIsRelease(chartTemp.getSourceId(), chartTemp.getIdentifier(), isRelease, updateBy, nowDate);
		}
		// Index work runs after all database writes. Taking charts offline ("1") deletes their
		// documents using the rids passed in. Releasing hands the ChartTemp list, now carrying the
		// new counts and flag, to an asynchronous resync.
		if("1".equals(isRelease)) {
			LuceneIndexUtil.deleteIndexByRids("tbk_chart_temp", Arrays.asList(Convert.toStrArray(rids)), indexWriter);
		}else {
			AsyncLuceneManager.me()
	                .execute(AsyncLuceneFactory.syncLuceneIndex("tbk_chart_temp", chartTempList, indexWriter));
		}		
		return AjaxResult.success();
	}
	
	/**
	 * 图表重新排序
	 * @param ids
	 * @return
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)	
	public int saveOrderNum(String ids) {
		int count = 0;
		// ids is a JSON array of objects such as [{"rid":"r1","orderNum":3},{"rid":"r2"}]. Each
		// entry becomes one updateOrderNum call on a fresh ChartTemp that carries only the rid and
		// order.
		JSONArray jsonArray = JSONArray.parseArray(ids);
		for (int i = 0; i < jsonArray.size(); i++) {
		   JSONObject jsonObject = jsonArray.getJSONObject(i);
		   ChartTemp chartTemp = new ChartTemp();
		   chartTemp.setRid(jsonObject.getString("rid"));
		   // A missing orderNum leaves the field unset, so r2 above is still sent to
		   // updateOrderNum with no order number.
		   if(jsonObject.getInteger("orderNum") != null) {
			   chartTemp.setOrderNum(jsonObject.getInteger("orderNum"));
		   }
		   // The result adds up the counts the mapper reports, so two matched rows give 2.
		   count +=chartTempMapper.updateOrderNum(chartTemp);
		}
		return count;
	}
	
	/**
	 * 保存编辑统计指标
	 * @param paramMap
	 * @return
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)	
	public AjaxResult saveEditNumber(Map<String, Object> paramMap, String updateBy) throws Exception{		
		StringBuffer stringBuffer = new StringBuffer();
		// rid is read from the map as a string. A missing key gives null, which returns a warning
		// before anything is loaded or written.
		String rid = paramMap.get("rid") == null ? null : paramMap.get("rid").toString(); 
		if (StringUtils.isNull(rid)) {
			stringBuffer.append("请选择要操作的记录！");
		}
		if(stringBuffer.length() != 0) {
			return AjaxResult.warn(stringBuffer.toString());
		}	
		Date updateTime = new Date();
		// Only the keys hot_order_num, click_num, order_num and collect_num are applied, each only
		// when present in the map; other fields keep their stored values. Example:
		// {"rid":"r1","click_num":"10"} sets a click count of 10 on both rows and changes nothing
		// else.
		ChartTemp chartTemp = chartTempMapper.selectChartTempById(rid);
		if(StringUtils.isNotNull(paramMap.get("hot_order_num"))) {
			chartTemp.setHotOrderNum(Convert.toInt(paramMap.get("hot_order_num")));
		}
		if(StringUtils.isNotNull(paramMap.get("click_num"))) {
			chartTemp.setClickNum(Convert.toInt(paramMap.get("click_num")));
		}
		if(StringUtils.isNotNull(paramMap.get("order_num"))) {
			chartTemp.setOrderNum(Convert.toInt(paramMap.get("order_num")));
		}
		if(StringUtils.isNotNull(paramMap.get("collect_num"))) {
			chartTemp.setCollectNum(Convert.toInt(paramMap.get("collect_num")));
		}
		chartTemp.setUpdateBy(updateBy);
		chartTemp.setUpdateTime(updateTime);
		chartTempMapper.updateChartTemp(chartTemp);
		//更新索引
		LuceneIndexUtil.updateIndex("tbk_chart_temp", chartTemp, indexWriter);
		// The same present keys are copied onto the Chart row that matches the ChartTemp's source
		// id and identifier, with the same update time as the ChartTemp.
		Chart chart = chartMapper.selectChartBySourceIdAndIdentifier(chartTemp.getSourceId(), chartTemp.getIdentifier());
		if(StringUtils.isNotNull(paramMap.get("hot_order_num"))) {
			chart.setHotOrderNum(Convert.toInt(paramMap.get("hot_order_num")));
		}
		if(StringUtils.isNotNull(paramMap.get("click_num"))) {
			chart.setClickNum(Convert.toInt(paramMap.get("click_num")));
		}
		if(StringUtils.isNotNull(paramMap.get("order_num"))) {
			chart.setOrderNum(Convert.toInt(paramMap.get("order_num")));
		}
		if(StringUtils.isNotNull(paramMap.get("collect_num"))) {
			chart.setCollectNum(Convert.toInt(paramMap.get("collect_num")));
		}
		chart.setUpdateBy(updateBy);
		chart.setUpdateTime(updateTime);
		chartMapper.updateChart(chart);
		return AjaxResult.success();
	}
	
	/**
	 * 处理删除云图库-图表信息
	 * 
	 * @param list
	 *            需要删除的图表临时表记录
	 * @return
	 */
	public void handleDeleteBookChart(List<ChartTemp> list) {
		// For each row, the shared chart service deletes the chart's own records first. Then the
		// book-chart rows and their reference rows for the same pair are deleted. The method
		// declares no transaction: it runs inside deleteBookChartByIds's transaction, but not
		// inside one from cleanRecycleBin.
		for (ChartTemp chartTemp : list) {
			chartCommonService.deleteChartRecordBySourceIdAndIdentifier(chartTemp.getSourceId(),
					chartTemp.getIdentifier());
			// 批量删除云图库图表信息
			bookChartMapper.deleteBookChartByRefIdentifierAndSourceId(chartTemp.getSourceId(),
					chartTemp.getIdentifier());
			// 批量删除云图库成品与其它项目源关系
			bookChartRefMapper.deleteBookChartRefByRefIdentifierAndSourceId(chartTemp.getSourceId(),
					chartTemp.getIdentifier());
		}
	}

	/**
	 * 批量标识删除，撤回或物理删除云图库-图表信息
	 * 
	 * @param sourceId，delFlag，oldDelFlag,updateBy，updateTime
	 * @return
	 */
	@Override
	public int updateBatchBookChartDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag,
			String updateBy, Date updateTime) {
		return bookChartMapper.updateBatchBookChartDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
	}

	/**
	 * 批量标识删除，撤回或物理删除云图库-图表信息
	 * 
	 * @param sourceId,identifier，delFlag，oldDelFlag,updateBy，updateTime
	 * @return
	 */
	@Override
	public int updateBatchBookChartDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
		return bookChartMapper.updateBatchBookChartDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
	}
	
	/**
	 * 批量物理删除云图库-图表信息
	 * 
	 * @param sourceId
	 * @return
	 */
	@Override
	public int deleteBatchBookChartBySourceId(String sourceId) {
		return bookChartMapper.deleteBatchBookChartBySourceId(sourceId);
	}

	/**
	 * 批量物理删除云图库-图表信息
	 * 
	 * @param sourceId,identifier
	 * @return
	 */
	@Override
	public int deleteBatchBookChartBySourceIdAndIdentifier(String sourceId, String identifier) {
		return bookChartMapper.deleteBatchBookChartBySourceIdAndIdentifier(sourceId, identifier);
	}
	
	/**
	 * 批量操作删除，撤回，还原
	 * @param rids
	 * @param delFlag
	 * @param updateBy
	 * @param updateTime
	 * @return
	 * @throws Exception 
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public AjaxResult updateBatchBookChartDelFlagBySourceIdsAndIdentifiersAndDelFlag(String sourceIds, String identifiers, String rids, String delFlag, 
			String oldDelFlag, String updateBy, Date updateTime) throws Exception{
		// sourceIds, identifiers and rids are parallel delimited lists read by index, so the i-th
		// entries of all three must describe the same chart. The identifier and rid lists must be
		// at least as long as the source list, because the loops are bounded by the source list
		// alone.
		StringBuffer stringBuffer = new StringBuffer();
		String[] sourceIdArr = Convert.toStrArray(sourceIds);
		String[] identifierArr = Convert.toStrArray(identifiers);
		String[] ridArr = Convert.toStrArray(rids);
		// An empty source list and an empty identifier list each add their own message, and both
		// messages end up in one warning.
		if (StringUtils.isEmpty(sourceIdArr)) {
			stringBuffer.append("基础文献记录标识号不能为空！");
		}
		if (StringUtils.isEmpty(identifierArr)) {
			stringBuffer.append("记录标识号不能为空！");
		}
		// A restore ("0") is checked pair by pair before any write. The book must still exist with
		// del flag "0", and no live ChartTemp may already exist for the pair. The first failure
		// stops the scan.
		if (StringUtils.isNotEmpty(sourceIdArr) && StringUtils.isNotEmpty(identifierArr) && "0".equals(delFlag)) {
			for (int i = 0; i < sourceIdArr.length; i++) {
				String sourceId = sourceIdArr[i];
				String identifier = identifierArr[i];
				BookProperties bookProperties = bookPropertiesMapper.selectBookPropertiesBySourceIdAndDelFlag(sourceId, "0");
				if(bookProperties == null) {
					stringBuffer.append("图书种基础文献记录标识号：【" + sourceId + "】，不存在不可还原！");
					break;
				}
				// A live ChartTemp for the same pair means a restore would leave two live rows for
				// one chart, so the restore is refused.
				ChartTemp chartTemp = chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, "0");
				if(chartTemp != null) {
					stringBuffer.append("图表【" + chartTemp.getTitle() + "】已存在，不可被还原！");
					break;
				}
			}
		}
		if(stringBuffer.length() != 0) {
			return AjaxResult.warn(stringBuffer.toString());
		}
		// Writes start only after every check has passed. Delete ("1") and restore ("0") also
		// adjust the book's total and the linked knowledge, while "2" only flags the chart tables.
		for (int i = 0; i < sourceIdArr.length; i++) {
			String sourceId = sourceIdArr[i];
			String identifier = identifierArr[i];
			String rid = ridArr[i];
			// The ChartTemp is loaded by rid. The name lists gathered below are written back to it
			// at the end of this iteration.
			ChartTemp chartTemp = chartTempMapper.selectChartTempById(rid);
			StringBuffer chartEventBuffer = new StringBuffer();
			StringBuffer chartGeographicalBuffer = new StringBuffer();
			StringBuffer chartOrgBuffer = new StringBuffer();
			StringBuffer chartPersonalBuffer = new StringBuffer();
			if ("1".equals(delFlag) || "0".equals(delFlag)) {
				BookProperties bookProperties = bookPropertiesMapper.selectBookPropertiesBySourceIdAndDelFlag(sourceId, "0");
				// The count of live ChartTemps is read before this chart's own row changes flag,
				// which is why it is adjusted by one. Example: 5 live charts become 4 on delete
				// and 6 on restore. If the book row is missing, the total is skipped but the chart
				// is still processed.
				int chartTempNum = chartTempMapper.selectChartTempCountBySourceIdAndDelFlag(sourceId, "0");
				if (bookProperties != null) {
					if("1".equals(delFlag)) {
						bookProperties.setTableTotalNumber(chartTempNum - 1);
					}else {
						bookProperties.setTableTotalNumber(chartTempNum + 1);
					}
					bookProperties.setUpdateBy(updateBy);
					bookProperties.setUpdateTime(updateTime);
					bookPropertiesMapper.updateBookProperties(bookProperties);
				}
				// Event links are read with the old flag, so only links in the state being left
				// are processed.
				List<ChartEvent> chartEventList = chartEventMapper.selectChartKnowledgeEventList2(sourceId,
						identifier, oldDelFlag);
				if (StringUtils.isNotEmpty(chartEventList)) {
					for (int k = 0; k < chartEventList.size(); k++) {
						ChartEvent obj = chartEventList.get(k);
						String chartEventName = obj.getEventName();
						String refSourceIdentifier = obj.getRefSourceIdentifier();
						// On delete, a linked event is cascaded only when no book part and no book
						// still reference it under the old flag. Otherwise the event and its link
						// are left as they are.
						if ("1".equals(delFlag)) {
							if(StringUtils.isNotEmpty(refSourceIdentifier)) {
								int bookPartEventNum = bookPartEventMapper.selectBookPartEventNum(sourceId, refSourceIdentifier, oldDelFlag);
								int bookEventNum = bookEventMapper.selectBookEventNum(sourceId, refSourceIdentifier, oldDelFlag);
								//当事件人物与分图书、图书的其他事件人物都没有关联时才能删除
								if(bookPartEventNum == 0 && bookEventNum == 0) {
									// The chart-event row's link is cleared first. Then the event,
									// its working row, its detail tables and its relation rows
									// move from oldDelFlag to delFlag for this source.
									chartEventMapper.updateChartEventRefSourceIdentifierNull(obj.getRid());
									eventMapper.updateBatchEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, 
											oldDelFlag, updateBy, updateTime);
									eventTempMapper.updateBatchEventTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag,
											oldDelFlag, updateBy, updateTime);
									eventAbbreviateMapper.updateBatchEventAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
											refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
									eventAchievementMapper.updateBatchEventAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
											refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
									eventDesMapper.updateBatchEventDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier,
											delFlag, oldDelFlag, updateBy, updateTime);
									eventPersonalRefMapper.updateBatchEventPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
											refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
									eventPersonalMapper.updateBatchEventPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
											refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
									eventPlaceMapper.updateBatchEventPlaceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
											refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
									eventSourceMapper.updateBatchEventSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
											refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
									//批量删除知识关系表
									relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, 
											delFlag, oldDelFlag, updateBy, updateTime);
								}
							}else {
								// Unlinked event names are collected, linked ones are not.
								// Example: a delete with events A (linked) and B (unlinked) leaves
								// an event name of "B;".
								chartEventBuffer.append(chartEventName+";");
							}
						}
						// On restore every name is collected. A link whose event no longer has a
						// working row is cleared. Example: events A (dangling link) and B give
						// "A;B;", with A unlinked.
						if ("0".equals(delFlag)) {
							if(StringUtils.isNotEmpty(refSourceIdentifier)) {
								EventTemp eventTemp = eventTempMapper.selectEventTempBySourceIdAndIdentifier2(sourceId, refSourceIdentifier);
								if(eventTemp == null) {									
									chartEventMapper.updateChartEventRefSourceIdentifierNull(obj.getRid());
								}
							}
							chartEventBuffer.append(chartEventName+";");							
						}
					}
					// An empty buffer leaves the stored event name as loaded, for example after a
					// delete in which every event was linked.
					if (chartEventBuffer.length() != 0) {						
						chartTemp.setEventName(chartEventBuffer.toString());
					}
				}							
				// Places follow the same rules as events, with their own book-part and book counts
				// and the place detail tables in the cascade.
				List<ChartGeographical> chartGeographicalList = chartGeographicalMapper.selectChartKnowledgeGeographicalList2(sourceId,
						identifier, oldDelFlag);
				if (StringUtils.isNotEmpty(chartGeographicalList)) {
					for (int k = 0; k < chartGeographicalList.size(); k++) {
						ChartGeographical obj = chartGeographicalList.get(k);
						String chartGeographicalName = obj.getGeographicalName();
						String refSourceIdentifier = obj.getRefSourceIdentifier();
						if ("1".equals(delFlag)) {
							if(StringUtils.isNotEmpty(refSourceIdentifier)) {
								int bookPartGeographicalNum = bookPartGeographicalMapper.selectBookPartGeographicalNum(sourceId, refSourceIdentifier, oldDelFlag);
								int bookGeographicalNum = bookGeographicalMapper.selectBookGeographicalNum(sourceId, refSourceIdentifier, oldDelFlag);
								//当地理人物与分图书、图书的其他地理人物都没有关联时才能删除
								if(bookPartGeographicalNum == 0 && bookGeographicalNum == 0) {
									chartGeographicalMapper.updateChartGeographicalRefSourceIdentifierNull(obj.getRid());
									geographicalMapper.updateBatchGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
											refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
									geographicalTempMapper.updateBatchGeographicalTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
											refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
									geographicalAbbreviateMapper.updateBatchGeographicalAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
											refSourceIdentifier, delFlag,
											oldDelFlag, updateBy, updateTime);
									geographicalAzimuthMapper.updateBatchGeographicalAzimuthDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
											refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
									geographicalCoordinateMapper.updateBatchGeographicalCoordinateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
											refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
									geographicalEvolutionMapper.updateBatchGeographicalEvolutionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
											refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
									geographicalSubjectionMapper.updateBatchGeographicalSubjectionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
											refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
									geographicalSourceMapper.updateBatchGeographicalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
											refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
									geographicalVariantNameMapper.updateBatchGeographicalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
											refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
									geographicalJurisdictionMapper.updateBatchGeographicalJurisdictionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
											refSourceIdentifier, delFlag,
											oldDelFlag, updateBy, updateTime);
									//批量删除知识关系表
									relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, 
											delFlag, oldDelFlag, updateBy, updateTime);
								}
							}else {
								chartGeographicalBuffer.append(chartGeographicalName+";");
							}
						}
						if ("0".equals(delFlag)) {
							if(StringUtils.isNotEmpty(refSourceIdentifier)) {
								GeographicalTemp geographicalTemp = geographicalTempMapper.selectGeographicalTempBySourceIdAndIdentifier2(sourceId, refSourceIdentifier);
								if(geographicalTemp == null) {
									chartGeographicalMapper.updateChartGeographicalRefSourceIdentifierNull(obj.getRid());
								}
							}
							chartGeographicalBuffer.append(chartGeographicalName+";");
						}
					}
					if (chartGeographicalBuffer.length() != 0) {
						chartTemp.setGeographicalName(chartGeographicalBuffer.toString());
					}
				}
				// Organisations follow the same rules as events. In the cascade, the
				// previous-organisation tables receive only the new flag.
				List<ChartOrg> chartOrgList = chartOrgMapper.selectChartKnowledgeOrgList2(sourceId, identifier,
						oldDelFlag);
				if (StringUtils.isNotEmpty(chartOrgList)) {
					for (int k = 0; k < chartOrgList.size(); k++) {
						ChartOrg obj = chartOrgList.get(k);
						String chartOrgName = obj.getOrganizationName();
						String refSourceIdentifier = obj.getRefSourceIdentifier();
						if ("1".equals(delFlag)) {
							if(StringUtils.isNotEmpty(refSourceIdentifier)) {
								int bookPartOrgNum = bookPartOrgMapper.selectBookPartOrgNum(sourceId, refSourceIdentifier, oldDelFlag);
								int bookOrgNum = bookOrgMapper.selectBookOrgNum(sourceId, refSourceIdentifier, oldDelFlag);
								//当机构人物与分图书、图书的其他机构人物都没有关联时才能删除
								if(bookPartOrgNum == 0 && bookOrgNum == 0) {
									chartOrgMapper.updateChartOrgRefSourceIdentifierNull(obj.getRid());
									orgMapper.updateBatchOrgDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
											refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
									orgTempMapper.updateBatchOrgTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
											refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
									orgAbbreviateMapper.updateBatchOrgAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
											refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
									orgAchievementMapper.updateBatchOrgAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
											refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
									orgDesMapper.updateBatchOrgDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
											refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
									orgEventRefMapper.updateBatchOrgEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
											refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
									orgEventMapper.updateBatchOrgEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
											refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
									orgNextRefMapper.updateBatchOrgNextRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
											refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
									orgNextMapper.updateBatchOrgNextDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
											refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
									orgPersonalRefMapper.updateBatchOrgPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
											refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
									orgPersonalMapper.updateBatchOrgPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
											refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
									orgSourceMapper.updateBatchOrgSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
											refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
									orgPrevRefMapper.updateBatchOrgPrevRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
											refSourceIdentifier, delFlag);
									orgPrevMapper.updateBatchOrgPrevDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
											refSourceIdentifier, delFlag);
									orgAddrMapper.updateBatchOrgAddrDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
											refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
									//批量删除知识关系表
									relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
								}								
							}else {
								chartOrgBuffer.append(chartOrgName+";");
							}
						}
						if ("0".equals(delFlag)) {
							if(StringUtils.isNotEmpty(refSourceIdentifier)) {
								OrgTemp orgTemp = orgTempMapper.selectOrgTempBySourceIdAndIdentifier2(sourceId, refSourceIdentifier);								
								if(orgTemp == null) {
									chartOrgMapper.updateChartOrgRefSourceIdentifierNull(obj.getRid());
								}
							}
							chartOrgBuffer.append(chartOrgName+";");
						}
					}
					if (chartOrgBuffer.length() != 0) {
						chartTemp.setOrganizationName(chartOrgBuffer.toString());
					}
				}
				// People follow the same rules as events, with the personal detail tables in the
				// cascade.
				List<ChartPersonal> chartPersonalList = chartPersonalMapper.selectChartKnowledgePersonalList2(sourceId,
						identifier, oldDelFlag);
				if (StringUtils.isNotEmpty(chartPersonalList)) {
					for (int k = 0; k < chartPersonalList.size(); k++) {
						ChartPersonal obj = chartPersonalList.get(k);
						String chartPersonalName = obj.getPersonalName();
						String refSourceIdentifier = obj.getRefSourceIdentifier();
						if ("1".equals(delFlag)) {
							if(StringUtils.isNotEmpty(refSourceIdentifier)) {
								int bookPartPersonalNum = bookPartPersonalMapper.selectBookPartPersonalNum(sourceId, refSourceIdentifier, oldDelFlag);
								int bookPersonalNum = bookPersonalMapper.selectBookPersonalNum(sourceId, refSourceIdentifier, oldDelFlag);
								//当个人人物与分图书、图书的其他个人人物都没有关联时才能删除
								if(bookPartPersonalNum == 0 && bookPersonalNum == 0) {
									chartPersonalMapper.updateChartPersonalRefSourceIdentifierNull(obj.getRid());
									//批量删除个人信息表
									personalMapper.updateBatchPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, 
											delFlag, oldDelFlag, updateBy, updateTime);
									personalTempMapper.updateBatchPersonalTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, 
											delFlag, oldDelFlag, updateBy, updateTime);
									personalBiographyMapper.updateBatchPersonalBiographyDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, 
											delFlag, oldDelFlag, updateBy, updateTime);
									personalEmploymentMapper.updateBatchPersonalEmploymentDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, 
											delFlag, oldDelFlag, updateBy, updateTime);
									personalKinshipMapper.updateBatchPersonalKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, 
											delFlag, oldDelFlag, updateBy, updateTime);
									personalKinshipRefMapper.updateBatchPersonalKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, 
											delFlag, oldDelFlag, updateBy, updateTime);
									personalNationalityMapper.updateBatchPersonalNationalityDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, 
											delFlag, oldDelFlag, updateBy, updateTime);
									personalNativePlaceMapper.updateBatchPersonalNativePlaceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, 
											delFlag, oldDelFlag, updateBy, updateTime);
									personalNonKinshipMapper.updateBatchPersonalNonKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, 
											delFlag, oldDelFlag, updateBy, updateTime);
									personalNonKinshipRefMapper.updateBatchPersonalNonKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, 
											delFlag, oldDelFlag, updateBy, updateTime);
									personalNotesMapper.updateBatchPersonalNotesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, 
											delFlag, oldDelFlag, updateBy, updateTime);
									personalSourceMapper.updateBatchPersonalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, 
											delFlag, oldDelFlag, updateBy, updateTime);
									personalVariantNameMapper.updateBatchPersonalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, 
											delFlag, oldDelFlag, updateBy, updateTime);
									personalWritingMapper.updateBatchPersonalWritingDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, 
											delFlag, oldDelFlag, updateBy, updateTime);
									//批量删除知识关系表
									relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, 
											delFlag, oldDelFlag, updateBy, updateTime);
								}
							}else {
								chartPersonalBuffer.append(chartPersonalName+";");
							}	
						}
						if ("0".equals(delFlag)) {
							if(StringUtils.isNotEmpty(refSourceIdentifier)) {
								PersonalTemp personalTemp = personalTempMapper.selectPersonalTempBySourceIdAndIdentifier2(sourceId, refSourceIdentifier);
								if(personalTemp == null) {
									chartPersonalMapper.updateChartPersonalRefSourceIdentifierNull(obj.getRid());
								}
							}
							chartPersonalBuffer.append(chartPersonalName+";");
						}
					}
					if (chartPersonalBuffer.length() != 0) {
						chartTemp.setPersonalName(chartPersonalBuffer.toString());
					}
				}
			}
			// Delete, restore and "2" all flag the chart and its sub-tables, then save the
			// ChartTemp with the new flag and any rebuilt names. Any other delFlag writes nothing
			// for the row, yet the call still returns success.
			if ("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
				// 批量删除图表信息
				chartMapper.updateBatchChartDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
						delFlag, oldDelFlag, updateBy, updateTime);
				chartClassificationMapper.updateBatchChartClassificationDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
						identifier, delFlag, oldDelFlag, updateBy, updateTime);
				chartContentMapper.updateBatchChartContentDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
						identifier, delFlag, oldDelFlag, updateBy, updateTime);
				chartContributorMapper.updateBatchChartContributorDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
						identifier, delFlag, oldDelFlag, updateBy, updateTime);
				chartEventMapper.updateBatchChartEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
						identifier, delFlag, oldDelFlag, updateBy, updateTime);
				chartEventRefMapper.updateBatchChartEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
						identifier, delFlag, oldDelFlag, updateBy, updateTime);
				chartGeographicalMapper.updateBatchChartGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
						identifier, delFlag, oldDelFlag, updateBy, updateTime);
				chartGeographicalRefMapper.updateBatchChartGeographicalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
						identifier, delFlag, oldDelFlag, updateBy, updateTime);
				chartKeywordMapper.updateBatchChartKeywordDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
						identifier, delFlag, oldDelFlag, updateBy, updateTime);
				chartLanguageMapper.updateBatchChartLanguageDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
						identifier, delFlag, oldDelFlag, updateBy, updateTime);
				chartLocationMapper.updateBatchChartLocationDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
						identifier, delFlag, oldDelFlag, updateBy, updateTime);
				chartNotesMapper.updateBatchChartNotesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
						identifier, delFlag, oldDelFlag, updateBy, updateTime);
				chartOrgMapper.updateBatchChartOrgDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
						identifier, delFlag, oldDelFlag, updateBy, updateTime);
				chartOrgRefMapper.updateBatchChartOrgRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
						identifier, delFlag, oldDelFlag, updateBy, updateTime);
				chartOtherTitleMapper.updateBatchChartOtherTitleDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
						identifier, delFlag, oldDelFlag, updateBy, updateTime);
				chartParallelTitleMapper.updateBatchChartParallelTitleDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
						identifier, delFlag, oldDelFlag, updateBy, updateTime);
				chartPersonalMapper.updateBatchChartPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
						identifier, delFlag, oldDelFlag, updateBy, updateTime);
				chartPersonalRefMapper.updateBatchChartPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, 
						identifier, delFlag, oldDelFlag, updateBy, updateTime);
				// The ChartTemp is saved last, so its del flag and the names rebuilt above reach
				// the table in one update.
				chartTemp.setDelFlag(delFlag);
				chartTemp.setUpdateBy(updateBy);
				chartTemp.setUpdateTime(updateTime);
				chartTempMapper.updateChartTemp(chartTemp);
			}
		}
		return AjaxResult.success();
	}

	/**
	 * 查询图书分图信息
	 * 
	 * @param sourceId
	 * @param partRid
	 * @return 结果
	 */
	@Override
	public List<BookPartChart> selectBookPartChartList(String sourceId, String partRid){
		return bookChartMapper.selectBookPartChartList(sourceId, partRid);
	}
    
	/**
	 * 查询图书图表所属书籍
	 *
	 * @param identifier
	 * @return
	 */
	@Override
	public String selectBookByChart(String identifier){
		return bookChartMapper.selectBookByChart(identifier);
	}
	
	/**
	 * 更改数据源名称
	 *
	 * @param refSourceName,bookSourceId
	 * @return
	 */
	@Override
	public int updateBookChartRefSourceNameByBookSourceId(String refSourceName, String bookSourceId){
		return bookChartMapper.updateBookChartRefSourceNameByBookSourceId(refSourceName, bookSourceId);
	}
	
	/**
	 * Sets the hot flag to type on each ChartTemp and on its matching Chart row, using the
	 * caller's updater and time. An empty rid list returns a warning without writes, and unlike
	 * saveEditNumber no index update is made.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public AjaxResult updateBatchSuggestOrCancelSuggest(String rids,String type, String updateBy, Date updateTime) throws Exception{
		StringBuffer stringBuffer = new StringBuffer();
		String[] ridArr = Convert.toStrArray(rids);
		if (StringUtils.isEmpty(ridArr)) {
			stringBuffer.append("请选择要操作的记录！");
		}
		if(stringBuffer.length() != 0) {
			return AjaxResult.warn(stringBuffer.toString());
		}
		for (int i = 0; i < ridArr.length; i++) {
			String rid = ridArr[i];
			ChartTemp chartTemp = chartTempMapper.selectChartTempById(rid);
			chartTemp.setIsHot(type);
			chartTemp.setUpdateBy(updateBy);
			chartTemp.setUpdateTime(updateTime);
			chartTempMapper.updateChartTemp(chartTemp);
			Chart chart = chartMapper.selectChartBySourceIdAndIdentifier(chartTemp.getSourceId(), chartTemp.getIdentifier());
			chart.setIsHot(type);
			chart.setUpdateBy(updateBy);
			chart.setUpdateTime(updateTime);
			chartMapper.updateChart(chart);
		}
		return AjaxResult.success();
	}
	
		
	/**
	 * 图表数据信息补充-相关人物、机构、事件或地理
	 * @param sourceId，knowledgeType
	 */
	@Override
	public List<Map<String, Object>> selectBookChartRelationKnowledgeList(String sourceId, String knowledgeType){
		// The knowledge type picks the working table that lists the book's records, with the
		// identifier filter passed as null. "personal_name" and "contributor_name" both read
		// people, and any other type returns an empty list.
		List<Map<String, Object>> list = new ArrayList<>();
		if("event_name".equals(knowledgeType)) {
			list = eventTempMapper.selectEventTempBySourceIdAndNotIdentifier(sourceId, null);
		}else if("geographical_name".equals(knowledgeType)) {
			list = geographicalTempMapper.selectGeographicalTempListBySourceIdAndNotIdentifier(sourceId, null);
		}else if("organization_name".equals(knowledgeType)) {
			list = orgTempMapper.selectOrgTempListBySourceIdAndNotIdentifier(sourceId, null);
		}else if("personal_name".equals(knowledgeType) || "contributor_name".equals(knowledgeType)) {
			list = personalTempMapper.selectPersonalTempListBySourceIdAndNotIdentifier(sourceId, null);
		}
		return list;
	}
}
