package com.gardanex.book.service.impl;
import com.gardanex.book.domain.Book;
import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.domain.BookTemp;
import com.gardanex.book.mapper.BookChartMapper;
import com.gardanex.book.mapper.BookEventMapper;
import com.gardanex.book.mapper.BookGeographicalMapper;
import com.gardanex.book.mapper.BookMapper;
import com.gardanex.book.mapper.BookOrgMapper;
import com.gardanex.book.mapper.BookPersonalMapper;
import com.gardanex.book.mapper.BookPropertiesMapper;
import com.gardanex.book.mapper.BookTempMapper;
import com.gardanex.book.service.IKnowledgeService;
import com.gardanex.chart.domain.Chart;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.mapper.ChartEventMapper;
import com.gardanex.chart.mapper.ChartGeographicalMapper;
import com.gardanex.chart.mapper.ChartMapper;
import com.gardanex.chart.mapper.ChartOrgMapper;
import com.gardanex.chart.mapper.ChartPersonalMapper;
import com.gardanex.chart.mapper.ChartTempMapper;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.utils.StringToByteUtil;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.common.domain.Knowledge;
import com.gardanex.knowledge.event.domain.Event;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.event.service.IEventService;
import com.gardanex.knowledge.event.service.IEventTempService;
import com.gardanex.knowledge.geographical.domain.Geographical;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.geographical.service.IGeographicalService;
import com.gardanex.knowledge.geographical.service.IGeographicalTempService;
import com.gardanex.knowledge.organization.domain.Org;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.organization.service.IOrgService;
import com.gardanex.knowledge.organization.service.IOrgTempService;
import com.gardanex.knowledge.personal.domain.Personal;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.service.IPersonalService;
import com.gardanex.knowledge.personal.service.IPersonalTempService;
import com.gardanex.knowledge.product.domain.Product;
import com.gardanex.knowledge.product.domain.ProductTemp;
import com.gardanex.knowledge.product.service.IProductService;
import com.gardanex.knowledge.product.service.IProductTempService;
import com.gardanex.knowledge.relation.mapper.RelationMapper;
import com.gardanex.lucene.util.LuceneIndexUtil;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.lucene.index.IndexWriter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("bookKnowledgeServiceImpl")
public class BookKnowledgeServiceImpl implements IKnowledgeService {

	@Autowired
	private BookTempMapper bookTempMapper;

	@Autowired
	private BookMapper bookMapper;

	@Autowired
	private BookPropertiesMapper bookPropertiesMapper;

	@Autowired
	private BookGeographicalMapper bookGeographicalMapper;

	@Autowired
	private IGeographicalService geographicalService;

	@Autowired
	private BookOrgMapper bookOrgMapper;

	@Autowired
	private IOrgService orgService;

	@Autowired
	private BookPersonalMapper bookPersonalMapper;

	@Autowired
	private IPersonalService personalService;

	@Autowired
	private BookEventMapper bookEventMapper;

	@Autowired
	private IEventService eventService;

	@Autowired
	private BookChartMapper bookChartMapper;

	@Autowired
	private RelationMapper relationMapper;

	@Autowired
	private ChartTempMapper chartTempMapper;

	@Autowired
	private ChartMapper chartMapper;

	@Autowired
	private IGeographicalTempService geographicalTempService;

	@Autowired
	private ChartGeographicalMapper chartGeographicalMapper;

	@Autowired
	private IOrgTempService orgTempService;

	@Autowired
	private ChartOrgMapper chartOrgMapper;

	@Autowired
	private IPersonalTempService personalTempService;

	@Autowired
	private ChartPersonalMapper chartPersonalMapper;

	@Autowired
	private IEventTempService eventTempService;

	@Autowired
	private ChartEventMapper chartEventMapper;

	@Autowired
	private IProductTempService productTempService;

	@Autowired
	private IProductService productService;

	@Autowired
	private IndexWriter indexWriter;

	/**
	 * 批量上线或下线知识
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public AjaxResult onlineOroffline2(List<Knowledge> knowledgeList, String updateBy) throws Exception {
		if (StringUtils.isEmpty(knowledgeList)) {
			return AjaxResult.warn("请选择要操作的记录！");
		}
		StringBuffer stringBuffer = new StringBuffer();
		for (int i = 0, j = knowledgeList.size(); i < j; i++) {
			Knowledge knowledge = knowledgeList.get(i);
			BookProperties bookProperties = bookPropertiesMapper.selectBookPropertiesBySourceIdAndDelFlag(knowledge.getSourceId(), "0");
			if (bookProperties == null) {
				stringBuffer.append("图书【" + knowledge.getSourceName() + "】不存在！");
				break;
			}
			if ("0".equals(knowledge.getIsRelease()) && "1".equals(bookProperties.getIsRelease())) {
				stringBuffer.append("图书【" + knowledge.getSourceName() + "】未上架！");
				break;
			}
		}
		if (stringBuffer.length() != 0) {
			return AjaxResult.warn(stringBuffer.toString());
		}
		for (int i = 0, j = knowledgeList.size(); i < j; i++) {
			Knowledge knowledge = knowledgeList.get(i);
			Date nowDate = new Date();
			if ("篇章".equals(knowledge.getKnowledgeType())) {
				BookTemp bookTemp = bookTempMapper.selectBookTempListBySourceIdAndIdentifierAndDelFlag(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				Book book = bookMapper.selectBookBySourceIdAndIdentifier2(bookTemp.getSourceId(), bookTemp.getIdentifier());
				int relationTableNumber = bookChartMapper.selectBookChartCountBySourceIdAndIdentifierAndDelFlag(bookTemp.getSourceId(), bookTemp.getIdentifier(), "0");
				bookTemp.setRelationTableNumber(relationTableNumber);
				int personalNumber = bookPersonalMapper.selectBookPersonalCountBySourceIdAndIdentifierAndDelFlag(bookTemp.getSourceId(), bookTemp.getIdentifier(), "0");
				book.setPersonalNumber(personalNumber);
				bookTemp.setPersonalNumber(personalNumber);
				int orgNumber = bookOrgMapper.selectBookOrgCountBySourceIdAndIdentifierAndDelFlag(bookTemp.getSourceId(), bookTemp.getIdentifier(), "0");
				book.setOrgNumber(orgNumber);
				bookTemp.setOrgNumber(orgNumber);
				int eventNumber = bookEventMapper.selectBookEventCountBySourceIdAndIdentifierAndDelFlag(bookTemp.getSourceId(), bookTemp.getIdentifier(), "0");
				book.setEventNumber(eventNumber);
				bookTemp.setEventNumber(eventNumber);
				int geographicalNumber = bookGeographicalMapper.selectBookGeographicalCountBySourceIdAndIdentifierAndDelFlag(bookTemp.getSourceId(), bookTemp.getIdentifier(), "0");
				book.setGeographicalNumber(geographicalNumber);
				bookTemp.setGeographicalNumber(geographicalNumber);
				bookTemp.setRelationKnowledgeNumber(personalNumber + orgNumber + eventNumber + geographicalNumber);
				bookTemp.setIsRelease(knowledge.getIsRelease());
				bookTemp.setUpdateBy(updateBy);
				bookTemp.setUpdateTime(nowDate);
				bookTempMapper.updateBookTemp(bookTemp);
				bookMapper.updateBook(book);
				bookMapper.updateBookIsRelease(bookTemp.getSourceId(), bookTemp.getIdentifier(), knowledge.getIsRelease(), updateBy, nowDate);
				if ("0".equals(knowledge.getIsRelease())) {
					bookTemp.setContentTxt(StringToByteUtil.subStringBytes(bookTemp.getContentTxt()));
					bookTemp.setContent(StringToByteUtil.subStringBytes(bookTemp.getContent()));
					LuceneIndexUtil.updateIndex("tsk_book_temp", bookTemp, indexWriter);
				}
				if ("1".equals(knowledge.getIsRelease())) {
					LuceneIndexUtil.deleteIndexByRid("tsk_book_temp", bookTemp.getRid(), indexWriter);
				}
			} else if ("图表".equals(knowledge.getKnowledgeType())) {
				ChartTemp chartTemp = chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				Chart chart = chartMapper.selectChartBySourceIdAndIdentifier(chartTemp.getSourceId(), chartTemp.getIdentifier());
				int personalNumber = chartPersonalMapper.selectChartPersonalCountBySourceIdAndIdentifierAndDelFlag(chartTemp.getSourceId(), chartTemp.getIdentifier(), "0");
				chart.setPersonalNumber(personalNumber);
				chartTemp.setPersonalNumber(personalNumber);
				int orgNumber = chartOrgMapper.selectChartOrgCountBySourceIdAndIdentifierAndDelFlag(chartTemp.getSourceId(), chartTemp.getIdentifier(), "0");
				chart.setOrgNumber(orgNumber);
				chartTemp.setOrgNumber(orgNumber);
				int eventNumber = chartEventMapper.selectChartEventCountBySourceIdAndIdentifierAndDelFlag(chartTemp.getSourceId(), chartTemp.getIdentifier(), "0");
				chart.setEventNumber(eventNumber);
				chartTemp.setEventNumber(eventNumber);
				int geographicalNumber = chartGeographicalMapper.selectChartGeographicalCountBySourceIdAndIdentifierAndDelFlag(chartTemp.getSourceId(), chartTemp.getIdentifier(), "0");
				chart.setGeographicalNumber(geographicalNumber);
				chartTemp.setGeographicalNumber(geographicalNumber);
				chartTemp.setRelationKnowledgeNumber(personalNumber + orgNumber + eventNumber + geographicalNumber);
				chartTemp.setIsRelease(knowledge.getIsRelease());
				chartTemp.setUpdateBy(updateBy);
				chartTemp.setUpdateTime(nowDate);
				chartTempMapper.updateChartTemp(chartTemp);
				chartMapper.updateChart(chart);
				chartMapper.updateChartIsRelease(chartTemp.getSourceId(), chartTemp.getIdentifier(), knowledge.getIsRelease(), updateBy, nowDate);
				if ("0".equals(knowledge.getIsRelease())) {
					chartTemp.setContentTxt(StringToByteUtil.subStringBytes(chartTemp.getContentTxt()));
					chartTemp.setContent(StringToByteUtil.subStringBytes(chartTemp.getContent()));
					LuceneIndexUtil.updateIndex("tbk_chart_temp", chartTemp, indexWriter);
				} else {
					LuceneIndexUtil.deleteIndexByRid("tbk_chart_temp", chartTemp.getRid(), indexWriter);
				}
			} else if ("事件".equals(knowledge.getKnowledgeType())) {
				int bookEventNum = bookEventMapper.selectBookEventNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				int chartEventNum = chartEventMapper.selectChartEventNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				int relationKnowledgeNumber = relationMapper.selectRelationKnowledgeNumber(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				Event event = eventService.selectEventBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
				if (ObjectUtils.isNotEmpty(event)) {
					event.setIsRelease(knowledge.getIsRelease());
					event.setUpdateBy(updateBy);
					event.setUpdateTime(nowDate);
					event.setKnowledgeTotal(relationKnowledgeNumber);
					eventService.updateEvent(event);
				}
				EventTemp eventTemp = eventTempService.selectEventTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
				if (ObjectUtils.isNotEmpty(eventTemp)) {
					eventTemp.setRelationChapterNumber(bookEventNum);
					eventTemp.setRelationTableNumber(chartEventNum);
					eventTemp.setRelationKnowledgeNumber(relationKnowledgeNumber);
					eventTemp.setIsRelease(knowledge.getIsRelease());
					eventTemp.setUpdateBy(updateBy);
					eventTemp.setUpdateTime(nowDate);
					eventTemp.setKnowledgeTotal(relationKnowledgeNumber);
					eventTempService.updateEventTemp(eventTemp);
					handleDocumentIndex("zsk_event_temp", knowledge.getIsRelease(), eventTemp, eventTemp.getRid());
				}
			} else if ("人物".equals(knowledge.getKnowledgeType())) {
				int bookPersonalNum = bookPersonalMapper.selectBookPersonalNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				int chartPersonalNum = chartPersonalMapper.selectChartPersonalNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				int relationKnowledgeNumber = relationMapper.selectRelationKnowledgeNumber(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				Personal personal = personalService.selectPersonalBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
				if (ObjectUtils.isNotEmpty(personal)) {
					personal.setIsRelease(knowledge.getIsRelease());
					personal.setUpdateBy(updateBy);
					personal.setUpdateTime(nowDate);
					personal.setKnowledgeTotal(relationKnowledgeNumber);
					personalService.updatePersonal(personal);
				}
				PersonalTemp personalTemp = personalTempService.selectPersonalTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
				if (ObjectUtils.isNotEmpty(personalTemp)) {
					personalTemp.setRelationChapterNumber(bookPersonalNum);
					personalTemp.setRelationTableNumber(chartPersonalNum);
					personalTemp.setRelationKnowledgeNumber(relationKnowledgeNumber);
					personalTemp.setKnowledgeTotal(relationKnowledgeNumber);
					personalTemp.setIsRelease(knowledge.getIsRelease());
					personalTemp.setUpdateBy(updateBy);
					personalTemp.setUpdateTime(nowDate);
					personalTempService.updatePersonalTemp(personalTemp);
					handleDocumentIndex("zsk_personal_temp", knowledge.getIsRelease(), personalTemp, personalTemp.getRid());
				}
			} else if ("机构".equals(knowledge.getKnowledgeType())) {
				int bookOrgNum = bookOrgMapper.selectBookOrgNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				int chartOrgNum = chartOrgMapper.selectChartOrgNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				int relationKnowledgeNumber = relationMapper.selectRelationKnowledgeNumber(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				Org org1 = orgService.selectOrgBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
				if (ObjectUtils.isNotEmpty(org1)) {
					org1.setIsRelease(knowledge.getIsRelease());
					org1.setUpdateBy(updateBy);
					org1.setUpdateTime(nowDate);
					org1.setKnowledgeTotal(relationKnowledgeNumber);
					orgService.updateOrg(org1);
				}
				OrgTemp orgTemp = orgTempService.selectOrgTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
				if (ObjectUtils.isNotEmpty(orgTemp)) {
					orgTemp.setRelationChapterNumber(bookOrgNum);
					orgTemp.setRelationTableNumber(chartOrgNum);
					orgTemp.setRelationKnowledgeNumber(relationKnowledgeNumber);
					orgTemp.setKnowledgeTotal(relationKnowledgeNumber);
					orgTemp.setIsRelease(knowledge.getIsRelease());
					orgTemp.setUpdateBy(updateBy);
					orgTemp.setUpdateTime(nowDate);
					orgTempService.updateOrgTemp(orgTemp);
					handleDocumentIndex("zsk_org_temp", knowledge.getIsRelease(), orgTemp, orgTemp.getRid());
				}
			} else if ("地名".equals(knowledge.getKnowledgeType())) {
				int bookGeographicalNum = bookGeographicalMapper.selectBookGeographicalNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				int chartGeographicalNum = chartGeographicalMapper.selectChartGeographicalNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				int relationKnowledgeNumber = relationMapper.selectRelationKnowledgeNumber(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				Geographical geographical = geographicalService.selectGeographicalBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
				if (ObjectUtils.isNotEmpty(geographical)) {
					geographical.setIsRelease(knowledge.getIsRelease());
					geographical.setUpdateBy(updateBy);
					geographical.setUpdateTime(nowDate);
					geographical.setKnowledgeTotal(relationKnowledgeNumber);
					geographicalService.updateGeographical(geographical);
				}
				GeographicalTemp geographicalTemp = geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
				if (ObjectUtils.isNotEmpty(geographicalTemp)) {
					geographicalTemp.setRelationChapterNumber(bookGeographicalNum);
					geographicalTemp.setRelationTableNumber(chartGeographicalNum);
					geographicalTemp.setRelationKnowledgeNumber(relationKnowledgeNumber);
					geographicalTemp.setKnowledgeTotal(relationKnowledgeNumber);
					geographicalTemp.setIsRelease(knowledge.getIsRelease());
					geographicalTemp.setUpdateBy(updateBy);
					geographicalTemp.setUpdateTime(nowDate);
					geographicalTempService.updateGeographicalTemp(geographicalTemp);
					handleDocumentIndex("zsk_geographical_temp", knowledge.getIsRelease(), geographicalTemp, geographicalTemp.getRid());
				}
			} else if ("物产".equals(knowledge.getKnowledgeType())) {
				int relationKnowledgeNumber = relationMapper.selectRelationKnowledgeNumber(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				Product product = productService.selectProductBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
				if (ObjectUtils.isNotEmpty(product)) {
					product.setIsRelease(knowledge.getIsRelease());
					product.setUpdateBy(updateBy);
					product.setUpdateTime(nowDate);
					product.setKnowledgeTotal(relationKnowledgeNumber);
					productService.updateProduct(product);
				}
				ProductTemp productTemp = productTempService.selectProductTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
				if (ObjectUtils.isNotEmpty(productTemp)) {
					productTemp.setRelationKnowledgeNumber(relationKnowledgeNumber);
					productTemp.setIsRelease(knowledge.getIsRelease());
					productTemp.setUpdateBy(updateBy);
					productTemp.setUpdateTime(nowDate);
					productTempService.updateProductTemp(productTemp);
					handleDocumentIndex("zsk_product_temp", knowledge.getIsRelease(), productTemp, productTemp.getRid());
				}
			}
		}
		return AjaxResult.success();
	}

}
