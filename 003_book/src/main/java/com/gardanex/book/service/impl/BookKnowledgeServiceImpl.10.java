package com.gardanex.book.service.impl;

import cn.hutool.core.convert.Convert;
import com.gardanex.book.domain.Book;
import com.gardanex.book.domain.BookTemp;
import com.gardanex.book.mapper.BookMapper;
import com.gardanex.book.mapper.BookTempMapper;
import com.gardanex.book.service.IKnowledgeService;
import com.gardanex.chart.domain.Chart;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.mapper.ChartMapper;
import com.gardanex.chart.mapper.ChartTempMapper;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.common.domain.Knowledge;
import com.gardanex.knowledge.event.domain.Event;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.event.mapper.EventMapper;
import com.gardanex.knowledge.event.mapper.EventTempMapper;
import com.gardanex.knowledge.geographical.domain.Geographical;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.geographical.mapper.GeographicalMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalTempMapper;
import com.gardanex.knowledge.organization.domain.Org;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.organization.mapper.OrgMapper;
import com.gardanex.knowledge.organization.mapper.OrgTempMapper;
import com.gardanex.knowledge.personal.domain.Personal;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.mapper.PersonalMapper;
import com.gardanex.knowledge.personal.mapper.PersonalTempMapper;
import com.gardanex.knowledge.product.domain.Product;
import com.gardanex.knowledge.product.domain.ProductTemp;
import com.gardanex.knowledge.product.mapper.ProductMapper;
import com.gardanex.knowledge.product.mapper.ProductTempMapper;
import com.gardanex.lucene.util.LuceneIndexUtil;
import java.util.Date;
import org.apache.lucene.index.IndexWriter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("bookKnowledgeServiceImpl")
public class BookKnowledgeServiceImpl implements IKnowledgeService {

    @Autowired
    private IndexWriter indexWriter;

    @Autowired
    private BookMapper bookMapper;

    @Autowired
    private ChartMapper chartMapper;

    @Autowired
    private ProductMapper productMapper;

    @Autowired
    private ProductTempMapper productTempMapper;

    @Autowired
    private GeographicalMapper geographicalMapper;

    @Autowired
    private GeographicalTempMapper geographicalTempMapper;

    @Autowired
    private OrgMapper orgMapper;

    @Autowired
    private OrgTempMapper orgTempMapper;

    @Autowired
    private PersonalMapper personalMapper;

    @Autowired
    private PersonalTempMapper personalTempMapper;

    @Autowired
    private EventMapper eventMapper;

    @Autowired
    private EventTempMapper eventTempMapper;

    @Autowired
    private BookTempMapper bookTempMapper;

    @Autowired
    private ChartTempMapper chartTempMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    //同时修改临时表和正式表的推荐状态
    public AjaxResult updateBatchSuggestOrCancelSuggest(String knowledgeTypes, String rids, String type, String updateBy, Date updateTime) throws Exception {
        StringBuffer stringBuffer=new StringBuffer();
        String[] ridArr = Convert.toStrArray(rids);
        if (StringUtils.isEmpty(ridArr)) {
            stringBuffer.append("请选择要操作的记录！");
        }
        String[] knowledgeTypeArr = Convert.toStrArray(knowledgeTypes);
        if (StringUtils.isEmpty(knowledgeTypeArr)) {
            stringBuffer.append("知识类型不能为空！");
        }
        if (stringBuffer.length()!=0) {
            return AjaxResult.warn(stringBuffer.toString());
        }
        for (int i = 0; i < ridArr.length; i++) {
            String rid = ridArr[i];
            String knowledgeType = knowledgeTypeArr[i];
            if ("篇章".equals(knowledgeType)) {
                BookTemp bookTemp = bookTempMapper.selectBookTempById(rid);
                bookTemp.setIsHot(type);
                bookTemp.setUpdateBy(updateBy);
                bookTemp.setUpdateTime(updateTime);
                bookTempMapper.updateBookTemp(bookTemp);
                Book book = bookMapper.selectBookBySourceIdAndIdentifier2(bookTemp.getSourceId(), bookTemp.getIdentifier());
                book.setIsHot(type);
                book.setUpdateBy(updateBy);
                book.setUpdateTime(updateTime);
                bookMapper.updateBook(book);
            }
            if ("图表".equals(knowledgeType)) {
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
            if ("人物".equals(knowledgeType)) {
                PersonalTemp personalTemp = personalTempMapper.selectPersonalTempById(rid);
                personalTemp.setIsHot(type);
                personalTemp.setUpdateBy(updateBy);
                personalTemp.setUpdateTime(updateTime);
                personalTempMapper.updatePersonalTemp(personalTemp);
                Personal personal = personalMapper.selectPersonalBySourceIdAndIdentifier2(personalTemp.getSourceId(), personalTemp.getIdentifier());
                personal.setIsHot(type);
                personal.setUpdateBy(updateBy);
                personal.setUpdateTime(updateTime);
                personalMapper.updatePersonal(personal);
            }
            if ("机构".equals(knowledgeType)) {
                OrgTemp orgTemp = orgTempMapper.selectOrgTempById(rid);
                orgTemp.setIsHot(type);
                orgTemp.setUpdateBy(updateBy);
                orgTemp.setUpdateTime(updateTime);
                orgTempMapper.updateOrgTemp(orgTemp);
                Org org = orgMapper.selectOrgBySourceIdAndIdentifier2(orgTemp.getSourceId(), orgTemp.getIdentifier());
                org.setIsHot(type);
                org.setUpdateBy(updateBy);
                org.setUpdateTime(updateTime);
                orgMapper.updateOrg(org);
            }
            if ("地名".equals(knowledgeType)) {
                GeographicalTemp geographicalTemp = geographicalTempMapper.selectGeographicalTempById(rid);
                geographicalTemp.setIsHot(type);
                geographicalTemp.setUpdateBy(updateBy);
                geographicalTemp.setUpdateTime(updateTime);
                geographicalTempMapper.updateGeographicalTemp(geographicalTemp);
                Geographical geographical = geographicalMapper.selectGeographicalBySourceIdAndIdentifier2(geographicalTemp.getSourceId(), geographicalTemp.getIdentifier());
                geographical.setIsHot(type);
                geographical.setUpdateBy(updateBy);
                geographical.setUpdateTime(updateTime);
                geographicalMapper.updateGeographical(geographical);
            }
            if ("事件".equals(knowledgeType)) {
                EventTemp eventTemp = eventTempMapper.selectEventTempById(rid);
                eventTemp.setIsHot(type);
                eventTemp.setUpdateBy(updateBy);
                eventTemp.setUpdateTime(updateTime);
                eventTempMapper.updateEventTemp(eventTemp);
                Event event = eventMapper.selectEventBySourceIdAndIdentifier2(eventTemp.getSourceId(), eventTemp.getIdentifier());
                event.setIsHot(type);
                event.setUpdateBy(updateBy);
                event.setUpdateTime(updateTime);
                eventMapper.updateEvent(event);
            }
            if ("物产".equals(knowledgeType)) {
                ProductTemp productTemp = productTempMapper.selectProductTempById(rid);
                productTemp.setIsHot(type);
                productTemp.setUpdateBy(updateBy);
                productTemp.setUpdateTime(updateTime);
                productTempMapper.updateProductTemp(productTemp);
                Product product = productMapper.selectProductBySourceIdAndIdentifier2(productTemp.getSourceId(), productTemp.getIdentifier());
                product.setIsHot(type);
                product.setUpdateBy(updateBy);
                product.setUpdateTime(updateTime);
                productMapper.updateProduct(product);
            }
        }
        return AjaxResult.success();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    //编辑排序序号、热度序号、点击量、收藏量
    public AjaxResult saveKnowledgeEditNumber(Knowledge knowledge, String updateBy) throws Exception {
        StringBuffer stringBuffer=new StringBuffer();
        if(StringUtils.isNull(knowledge) || StringUtils.isNull(knowledge.getKnowledgeType()) || StringUtils.isNull(knowledge.getRid())){
            stringBuffer.append("请选择要操作的记录！");
        }
        if (stringBuffer.length()!=0) {
            return AjaxResult.warn(stringBuffer.toString());
        }
        String knowledgeType = knowledge.getKnowledgeType();
        Date updateTime = new Date();
        String rid = knowledge.getRid();
        if ("篇章".equals(knowledgeType)) {
            BookTemp bookTemp = bookTempMapper.selectBookTempById(rid);
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {//热度
                bookTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {//排序
                bookTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {//点击量
                bookTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {//收藏量
                bookTemp.setCollectNum(knowledge.getCollectNum());
            }
            bookTemp.setUpdateBy(updateBy);
            bookTemp.setUpdateTime(updateTime);
            bookTempMapper.updateBookTemp(bookTemp);
            LuceneIndexUtil.updateIndex("tsk_book_temp",bookTemp,indexWriter);
            Book book = bookMapper.selectBookBySourceIdAndIdentifier2(bookTemp.getSourceId(), bookTemp.getIdentifier());
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {//热度
                book.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {//排序
                book.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {//点击量
                book.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {//收藏量
                book.setCollectNum(knowledge.getCollectNum());
            }
            book.setUpdateBy(updateBy);
            book.setUpdateTime(updateTime);
            bookMapper.updateBook(book);
        }
        if ("图表".equals(knowledgeType)) {
            ChartTemp chartTemp = chartTempMapper.selectChartTempById(rid);
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {
                chartTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {
                chartTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {//点击量
                chartTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {//收藏量
                chartTemp.setCollectNum(knowledge.getCollectNum());
            }
            chartTemp.setUpdateBy(updateBy);
            chartTemp.setUpdateTime(updateTime);
            chartTempMapper.updateChartTemp(chartTemp);
            LuceneIndexUtil.updateIndex("tbk_chart_temp",chartTemp,indexWriter);
            Chart chart = chartMapper.selectChartBySourceIdAndIdentifier(chartTemp.getSourceId(), chartTemp.getIdentifier());
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {//热度
                chart.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {//排序
                chart.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {//点击量
                chart.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {//收藏量
                chart.setCollectNum(knowledge.getCollectNum());
            }
            chart.setUpdateBy(updateBy);
            chart.setUpdateTime(updateTime);
            chartMapper.updateChart(chart);
        }
        if ("人物".equals(knowledgeType)) {
            PersonalTemp personalTemp = personalTempMapper.selectPersonalTempById(rid);
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {
                personalTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {
                personalTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {//点击量
                personalTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {//收藏量
                personalTemp.setCollectNum(knowledge.getCollectNum());
            }
            personalTemp.setUpdateBy(updateBy);
            personalTemp.setUpdateTime(updateTime);
            personalTempMapper.updatePersonalTemp(personalTemp);
            LuceneIndexUtil.updateIndex("zsk_personal_temp",personalTemp,indexWriter);
            Personal personal = personalMapper.selectPersonalBySourceIdAndIdentifier2(personalTemp.getSourceId(), personalTemp.getIdentifier());
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {//热度
                personal.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {//排序
                personal.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {//点击量
                personal.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {//收藏量
                personal.setCollectNum(knowledge.getCollectNum());
            }
            personal.setUpdateBy(updateBy);
            personal.setUpdateTime(updateTime);
            personalMapper.updatePersonal(personal);
        }
        if ("机构".equals(knowledgeType)) {
            OrgTemp orgTemp = orgTempMapper.selectOrgTempById(rid);
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {
                orgTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {
                orgTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {//点击量
                orgTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {//收藏量
                orgTemp.setCollectNum(knowledge.getCollectNum());
            }
            orgTemp.setUpdateBy(updateBy);
            orgTemp.setUpdateTime(updateTime);
            orgTempMapper.updateOrgTemp(orgTemp);
            LuceneIndexUtil.updateIndex("zsk_org_temp",orgTemp,indexWriter);
            Org org = orgMapper.selectOrgBySourceIdAndIdentifier2(orgTemp.getSourceId(), orgTemp.getIdentifier());
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {//热度
                org.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {//排序
                org.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {//点击量
                org.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {//收藏量
                org.setCollectNum(knowledge.getCollectNum());
            }
            org.setUpdateBy(updateBy);
            org.setUpdateTime(updateTime);
            orgMapper.updateOrg(org);
        }
        if ("地名".equals(knowledgeType)) {
            GeographicalTemp geographicalTemp = geographicalTempMapper.selectGeographicalTempById(rid);
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {//热度
                geographicalTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {//排序
                geographicalTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {//点击量
                geographicalTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {//收藏量
                geographicalTemp.setCollectNum(knowledge.getCollectNum());
            }
            geographicalTemp.setUpdateBy(updateBy);
            geographicalTemp.setUpdateTime(updateTime);
            geographicalTempMapper.updateGeographicalTemp(geographicalTemp);
            LuceneIndexUtil.updateIndex("zsk_geographical_temp",geographicalTemp,indexWriter);
            Geographical geographical = geographicalMapper.selectGeographicalBySourceIdAndIdentifier2(geographicalTemp.getSourceId(), geographicalTemp.getIdentifier());
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {//热度
                geographical.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {//排序
                geographical.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {//点击量
                geographical.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {//收藏量
                geographical.setCollectNum(knowledge.getCollectNum());
            }
            geographical.setUpdateBy(updateBy);
            geographical.setUpdateTime(updateTime);
            geographicalMapper.updateGeographical(geographical);
        }
        if ("事件".equals(knowledgeType)) {
            EventTemp eventTemp = eventTempMapper.selectEventTempById(rid);
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {//热度
                eventTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {//排序
                eventTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {//点击量
                eventTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {//收藏量
                eventTemp.setCollectNum(knowledge.getCollectNum());
            }
            eventTemp.setUpdateBy(updateBy);
            eventTemp.setUpdateTime(updateTime);
            eventTempMapper.updateEventTemp(eventTemp);
            LuceneIndexUtil.updateIndex("zsk_event_temp",eventTemp,indexWriter);
            Event event = eventMapper.selectEventBySourceIdAndIdentifier2(eventTemp.getSourceId(), eventTemp.getIdentifier());
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {//热度
                event.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {//排序
                event.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {//点击量
                event.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {//收藏量
                event.setCollectNum(knowledge.getCollectNum());
            }
            event.setUpdateBy(updateBy);
            event.setUpdateTime(updateTime);
            eventMapper.updateEvent(event);
        }
        if ("物产".equals(knowledgeType)) {
            ProductTemp productTemp = productTempMapper.selectProductTempById(rid);
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {//热度
                productTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {//排序
                productTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {//点击量
                productTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {//收藏量
                productTemp.setCollectNum(knowledge.getCollectNum());
            }
            productTemp.setUpdateBy(updateBy);
            productTemp.setUpdateTime(updateTime);
            productTempMapper.updateProductTemp(productTemp);
            LuceneIndexUtil.updateIndex("zsk_product_temp",productTemp,indexWriter);
            Product product = productMapper.selectProductBySourceIdAndIdentifier2(productTemp.getSourceId(), productTemp.getIdentifier());
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {//热度
                product.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {//排序
                product.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {//点击量
                product.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {//收藏量
                product.setCollectNum(knowledge.getCollectNum());
            }
            product.setUpdateBy(updateBy);
            product.setUpdateTime(updateTime);
            productMapper.updateProduct(product);
        }
        return AjaxResult.success();
    }

}
