package com.gardanex.literature.service.impl;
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
import com.gardanex.literature.service.IKnowledgeService;
import com.gardanex.lucene.util.LuceneIndexUtil;
import java.util.Date;
import org.apache.lucene.index.IndexWriter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("literatureKnowledgeServiceImpl")
public class LiteratureKnowledgeServiceImpl implements IKnowledgeService
{
    @Autowired
    private IndexWriter indexWriter;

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
     * 保存编辑（排序、热度等）
     *
     * @param knowledge
     * @param username
     * @return AjaxResult
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult saveKnowledgeEditNumber(Knowledge knowledge, String username) throws Exception {
        StringBuffer stringBuffer=new StringBuffer();
        if (StringUtils.isNull(knowledge)||StringUtils.isNull(knowledge.getKnowledgeType())||StringUtils.isNull(knowledge.getRid())) {
            stringBuffer.append("请选择要操作的记录！");
        }

        if (stringBuffer.length() != 0) {
            return AjaxResult.warn(stringBuffer.toString());
        }

        String knowledgeType = knowledge.getKnowledgeType();

        Date newDate=new Date();


        String rid = knowledge.getRid();

        if ("人物".equals(knowledgeType)){

            PersonalTemp personalTemp = personalTempMapper.selectPersonalTempById(rid);

            if (StringUtils.isNotNull(knowledge.getHotOrderNum())){
                personalTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())){
                personalTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())){
                personalTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())){
                personalTemp.setCollectNum(knowledge.getCollectNum());
            }
            personalTemp.setUpdateBy(username);
            personalTemp.setUpdateTime(newDate);

            personalTempMapper.updatePersonalTemp(personalTemp);
            LuceneIndexUtil.updateIndex("zsk_personal_temp", personalTemp, indexWriter);

            Personal personal = personalMapper.selectPersonalBySourceIdAndIdentifier2(personalTemp.getSourceId(), personalTemp.getIdentifier());

            if (StringUtils.isNotNull(knowledge.getHotOrderNum())){
                personal.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())){
                personal.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())){
                personal.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())){
                personal.setCollectNum(knowledge.getCollectNum());
            }
            personal.setUpdateBy(username);
            personal.setUpdateTime(newDate);
            personalMapper.updatePersonal(personal);
        }

        if ("机构".equals(knowledgeType)){
            OrgTemp orgTemp = orgTempMapper.selectOrgTempById(rid);

            if (StringUtils.isNotNull(knowledge.getHotOrderNum())){
                orgTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())){
                orgTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())){
                orgTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())){
                orgTemp.setCollectNum(knowledge.getCollectNum());
            }
            orgTemp.setUpdateBy(username);
            orgTemp.setUpdateTime(newDate);
            orgTempMapper.updateOrgTemp(orgTemp);
            LuceneIndexUtil.updateIndex("zsk_org_temp", orgTemp, indexWriter);

            Org org = orgMapper.selectOrgBySourceIdAndIdentifier2(orgTemp.getSourceId(), orgTemp.getIdentifier());

            if (StringUtils.isNotNull(knowledge.getHotOrderNum())){
                org.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())){
                org.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())){
                org.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())){
                org.setCollectNum(knowledge.getCollectNum());
            }
            org.setUpdateBy(username);
            org.setUpdateTime(newDate);
            orgMapper.updateOrg(org);
        }

        if ("地名".equals(knowledgeType)){
            GeographicalTemp geographicalTemp = geographicalTempMapper.selectGeographicalTempById(rid);
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())){
                geographicalTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())){
                geographicalTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())){
                geographicalTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())){
                geographicalTemp.setCollectNum(knowledge.getCollectNum());
            }
            geographicalTemp.setUpdateBy(username);
            geographicalTemp.setUpdateTime(newDate);
            geographicalTempMapper.updateGeographicalTemp(geographicalTemp);
            LuceneIndexUtil.updateIndex("zsk_geographical_temp", geographicalTemp, indexWriter);

            Geographical geographical = geographicalMapper.selectGeographicalBySourceIdAndIdentifier2(geographicalTemp.getSourceId(), geographicalTemp.getIdentifier());

            if (StringUtils.isNotNull(knowledge.getHotOrderNum())){
                geographical.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())){
                geographical.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())){
                geographical.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())){
                geographical.setCollectNum(knowledge.getCollectNum());
            }
            geographical.setUpdateBy(username);
            geographical.setUpdateTime(newDate);
            geographicalMapper.updateGeographical(geographical);

        }

        if ("事件".equals(knowledgeType)){
            EventTemp eventTemp = eventTempMapper.selectEventTempById(rid);
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())){
                eventTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())){
                eventTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())){
                eventTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())){
                eventTemp.setCollectNum(knowledge.getCollectNum());
            }
            eventTemp.setUpdateBy(username);
            eventTemp.setUpdateTime(newDate);
            eventTempMapper.updateEventTemp(eventTemp);
            LuceneIndexUtil.updateIndex("zsk_event_temp", eventTemp, indexWriter);

            Event event = eventMapper.selectEventBySourceIdAndIdentifier2(eventTemp.getSourceId(), eventTemp.getIdentifier());

            if (StringUtils.isNotNull(knowledge.getHotOrderNum())){
                event.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())){
                event.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())){
                event.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())){
                event.setCollectNum(knowledge.getCollectNum());
            }
            event.setUpdateBy(username);
            event.setUpdateTime(newDate);
            eventMapper.updateEvent(event);

        }

        if ("物产".equals(knowledgeType)){
            ProductTemp productTemp = productTempMapper.selectProductTempById(rid);
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())){
                productTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())){
                productTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())){
                productTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())){
                productTemp.setCollectNum(knowledge.getCollectNum());
            }
            productTemp.setUpdateBy(username);
            productTemp.setUpdateTime(newDate);

            productTempMapper.updateProductTemp(productTemp);
            LuceneIndexUtil.updateIndex("zsk_product_temp", productTemp, indexWriter);

            Product product = productMapper.selectProductBySourceIdAndIdentifier2(productTemp.getSourceId(), productTemp.getIdentifier());

            if (StringUtils.isNotNull(knowledge.getHotOrderNum())){
                product.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())){
                product.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())){
                product.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())){
                product.setCollectNum(knowledge.getCollectNum());
            }
            product.setUpdateBy(username);
            product.setUpdateTime(newDate);
            productMapper.updateProduct(product);
        }

        return AjaxResult.success();
    }

}
