package com.gardanex.newspaper.service.impl;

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
import com.gardanex.newspaper.service.IKnowledgeService;
import java.util.Date;
import org.apache.lucene.index.IndexWriter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 报纸知识业务实现
 */
@Service("newspaperKnowledgeServiceImpl")
public class NewspaperKnowledgeServiceImpl implements IKnowledgeService {


    /**
     * This writer is shared across calls. Each branch updates the temp-library index with it right
     * after the temp row is saved.
     */
    @Autowired
    private IndexWriter indexWriter;

    /**
     * There is one formal mapper and one temp mapper for each of the five knowledge types, used in
     * pairs by the branches below.
     */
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


    /**
     * 保存 编辑数目显示的数据 -- 五类通用(热度排序、排序号、点击数、收藏数)，同时修改临时库、索引和正式库
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult saveKnowledgeEditNumber(Knowledge knowledge, String updateBy) throws Exception {
        // Validation messages collect in this buffer; any text in it ends the call early with a
        // warning, before any lookup or write happens.
        StringBuffer stringBuffer = new StringBuffer();
        // A record needs all three of the object, its knowledge type and its rid; without any of
        // them nothing is read or written.
        if (StringUtils.isNull(knowledge) || StringUtils.isNull(knowledge.getKnowledgeType()) || StringUtils.isNull(knowledge.getRid())) {
            stringBuffer.append("请选择要操作的记录！");
        }
        if (stringBuffer.length() != 0) {
            return AjaxResult.warn(stringBuffer.toString());
        }
        // 获取知识类型
        String knowledgeType = knowledge.getKnowledgeType();
        // One timestamp is taken here and shared, so the temp row and the formal row always get
        // the same update time.
        Date updateTime = new Date();
        String rid = knowledge.getRid();

        // The knowledge type is matched by exact string equality. A type that matches none of the
        // five branches changes nothing, yet the method still returns success.
        if ("人物".equals(knowledgeType)) {
            // The rid is the temp-library key. The result is used without a null check, so an
            // unknown rid throws here, and the transaction rolls back anything already written.
            PersonalTemp personalTemp = personalTempMapper.selectPersonalTempById(rid);
            // Each of the four counters is copied only when the request supplies it. A null field
            // keeps the stored value, so callers can send just the numbers they edit.
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {
                personalTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {
                personalTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {
                personalTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {
                personalTemp.setCollectNum(knowledge.getCollectNum());
            }
            // The editor and time are always overwritten, even when none of the four counters was
            // supplied.
            personalTemp.setUpdateBy(updateBy);
            personalTemp.setUpdateTime(updateTime);

            // 修改人物临时库
            personalTempMapper.updatePersonalTemp(personalTemp);

            // 修改索引
            LuceneIndexUtil.updateIndex("zsk_personal_temp", personalTemp, indexWriter);

            // 修改人物正式库
            Personal personal = personalMapper.selectPersonalBySourceIdAndIdentifier2(personalTemp.getSourceId(), personalTemp.getIdentifier());
            // The same null-skip rules apply to the formal record, so both libraries end up with
            // identical counter values.
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {
                personal.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {
                personal.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {
                personal.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {
                personal.setCollectNum(knowledge.getCollectNum());
            }
            personal.setUpdateBy(updateBy);
            personal.setUpdateTime(updateTime);

            // This is the last write in this branch. If it throws, the two database updates roll
            // back, but the Lucene index update made earlier is not part of that database
            // rollback.
            personalMapper.updatePersonal(personal);
        }

        // 机构
        if ("机构".equals(knowledgeType)) {
            // Same flow as the person branch: update the temp row, then the index, then the formal
            // row found by sourceId and identifier. A missing rid throws here.
            OrgTemp orgTemp = orgTempMapper.selectOrgTempById(rid);
            // Only non-null counters from the request overwrite the stored ones.
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {
                orgTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {
                orgTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {
                orgTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {
                orgTemp.setCollectNum(knowledge.getCollectNum());
            }
            orgTemp.setUpdateBy(updateBy);
            orgTemp.setUpdateTime(updateTime);

            // 修改机构临时库
            orgTempMapper.updateOrgTemp(orgTemp);

            // 修改索引
            LuceneIndexUtil.updateIndex("zsk_org_temp", orgTemp, indexWriter);

            // 修改机构正式库
            Org org = orgMapper.selectOrgBySourceIdAndIdentifier2(orgTemp.getSourceId(), orgTemp.getIdentifier());
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {
                org.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {
                org.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {
                org.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {
                org.setCollectNum(knowledge.getCollectNum());
            }
            org.setUpdateBy(updateBy);
            org.setUpdateTime(updateTime);

            // A failure here rolls back the database updates. The org temp index entry has already
            // been written by then.
            orgMapper.updateOrg(org);
        }

        // 地名
        if ("地名".equals(knowledgeType)) {
            // Same flow for place names. The rid addresses the geographical temp table.
            GeographicalTemp geographicalTemp = geographicalTempMapper.selectGeographicalTempById(rid);
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {
                geographicalTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {
                geographicalTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {
                geographicalTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {
                geographicalTemp.setCollectNum(knowledge.getCollectNum());
            }
            geographicalTemp.setUpdateBy(updateBy);
            geographicalTemp.setUpdateTime(updateTime);

            // 修改地名临时库
            geographicalTempMapper.updateGeographicalTemp(geographicalTemp);

            // 修改索引
            LuceneIndexUtil.updateIndex("zsk_geographical_temp", geographicalTemp, indexWriter);

            // 修改地名正式库
            Geographical geographical = geographicalMapper.selectGeographicalBySourceIdAndIdentifier2(geographicalTemp.getSourceId(), geographicalTemp.getIdentifier());
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {
                geographical.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {
                geographical.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {
                geographical.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {
                geographical.setCollectNum(knowledge.getCollectNum());
            }
            geographical.setUpdateBy(updateBy);
            geographical.setUpdateTime(updateTime);

            // This is the final write for the place-name branch. Rollback covers the mapper
            // updates only.
            geographicalMapper.updateGeographical(geographical);
        }

        // 事件
        if ("事件".equals(knowledgeType)) {
            // Same flow for events. The rid addresses the event temp table.
            EventTemp eventTemp = eventTempMapper.selectEventTempById(rid);
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {
                eventTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {
                eventTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {
                eventTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {
                eventTemp.setCollectNum(knowledge.getCollectNum());
            }
            eventTemp.setUpdateBy(updateBy);
            eventTemp.setUpdateTime(updateTime);

            // 修改事件临时库
            eventTempMapper.updateEventTemp(eventTemp);

            // 修改索引
            LuceneIndexUtil.updateIndex("zsk_event_temp", eventTemp, indexWriter);

            // 修改事件正式库
            Event event = eventMapper.selectEventBySourceIdAndIdentifier2(eventTemp.getSourceId(), eventTemp.getIdentifier());
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {
                event.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {
                event.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {
                event.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {
                event.setCollectNum(knowledge.getCollectNum());
            }
            event.setUpdateBy(updateBy);
            event.setUpdateTime(updateTime);

            // This is the final write for the event branch.
            eventMapper.updateEvent(event);
        }

        // 物产
        if ("物产".equals(knowledgeType)) {
            // Same flow for products. The rid addresses the product temp table.
            ProductTemp productTemp = productTempMapper.selectProductTempById(rid);
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {
                productTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {
                productTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {
                productTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {
                productTemp.setCollectNum(knowledge.getCollectNum());
            }
            productTemp.setUpdateBy(updateBy);
            productTemp.setUpdateTime(updateTime);

            // 修改物产临时库
            productTempMapper.updateProductTemp(productTemp);

            // 修改索引
            LuceneIndexUtil.updateIndex("zsk_product_temp", productTemp, indexWriter);

            // 修改物产正式库
            Product product = productMapper.selectProductBySourceIdAndIdentifier2(productTemp.getSourceId(), productTemp.getIdentifier());
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {
                product.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {
                product.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {
                product.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {
                product.setCollectNum(knowledge.getCollectNum());
            }
            product.setUpdateBy(updateBy);
            product.setUpdateTime(updateTime);

            // This is the final write for the product branch.
            productMapper.updateProduct(product);
        }

        // Success is returned whether or not any branch matched the knowledge type.
        return AjaxResult.success();
    }
}
