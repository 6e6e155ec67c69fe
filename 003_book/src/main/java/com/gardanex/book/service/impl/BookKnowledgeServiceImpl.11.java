package com.gardanex.book.service.impl;

import com.gardanex.book.service.IKnowledgeService;
import com.gardanex.knowledge.event.mapper.EventTempMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalTempMapper;
import com.gardanex.knowledge.organization.mapper.OrgTempMapper;
import com.gardanex.knowledge.personal.mapper.PersonalTempMapper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("bookKnowledgeServiceImpl")
public class BookKnowledgeServiceImpl implements IKnowledgeService {

    @Autowired
    private GeographicalTempMapper geographicalTempMapper;
    @Autowired
    private OrgTempMapper orgTempMapper;
    @Autowired
    private PersonalTempMapper personalTempMapper;
    @Autowired
    private EventTempMapper eventTempMapper;

    @Override
    public List<Map<String, Object>> selectBookKnowledgeRelationKnowledgeList(String tableName, String sourceId, String identifier, String knowledgeType){
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        if(tableName.equals("zsk_geographical_temp")){//地理
            if("jurisdiction".equals(knowledgeType) || "under_jurisdiction".equals(knowledgeType)){//辖属、下辖
                list = geographicalTempMapper.selectGeographicalTempListBySourceIdAndNotIdentifier(sourceId,identifier);
            }
        }
        if(tableName.equals("zsk_org_temp")){//组织
            if("address".equals(knowledgeType)){//地址
                list = geographicalTempMapper.selectGeographicalTempListBySourceIdAndNotIdentifier(sourceId,null);
            }
            if("previous_organization".equals(knowledgeType) || "next_organization".equals(knowledgeType)){//前身、后身
                list = orgTempMapper.selectOrgTempListBySourceIdAndNotIdentifier(sourceId,identifier);
            }
            if("personal_name".equals(knowledgeType)){//人名
                list = personalTempMapper.selectPersonalTempListBySourceIdAndNotIdentifier(sourceId,null);
            }
            if("event_name".equals(knowledgeType)){//事件名称
                list = eventTempMapper.selectEventTempBySourceIdAndNotIdentifier(sourceId,null);
            }
        }
        if(tableName.equals("zsk_event_temp")){//事件
            if("place".equals(knowledgeType)){//地点
                list = geographicalTempMapper.selectGeographicalTempListBySourceIdAndNotIdentifier(sourceId,null);
            }
            if("personal_name".equals(knowledgeType)){//人名
                list = personalTempMapper.selectPersonalTempListBySourceIdAndNotIdentifier(sourceId,null);
            }
        }
        if(tableName.equals("zsk_personal_temp")){//人物
            if("kinship_person".equals(knowledgeType) || "non_kinship_person".equals(knowledgeType)){//亲属、非亲属
                list = personalTempMapper.selectPersonalTempListBySourceIdAndNotIdentifier(sourceId,identifier);
            }
            if("native_place".equals(knowledgeType)){//籍贯
                list = geographicalTempMapper.selectGeographicalTempListBySourceIdAndNotIdentifier(sourceId,null);
            }
            if("institution".equals(knowledgeType)){//机构
                list = orgTempMapper.selectOrgTempListBySourceIdAndNotIdentifier(sourceId,identifier);
            }
        }
        if(tableName.equals("zsk_product_temp")){//创造物
            if(knowledgeType.equals("origin_place")){
                //原产地
                list = geographicalTempMapper.selectGeographicalTempListBySourceIdAndNotIdentifier(sourceId,null);
            }
        }
        return list;
    }
}
