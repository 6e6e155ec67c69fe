/*
 * Manages temporary organization records, and merges several of them into one new record. Most
 * methods hand their arguments straight to OrgTempMapper. selectPersonalGroupDetailTempList
 * resolves the members of a group through GroupRelationMapper. getPersonalMergeInfo loads the
 * candidate records and their child rows (abbreviations, addresses, predecessors, successors,
 * descriptions, members, events, achievements), looked up by identifier, and returns them as a map
 * of lists. personalMerge takes a map back under the same key names plus a chosen "name". In one
 * transaction it inserts a new Org and OrgTemp pair under a freshly derived identifier, copies the
 * child rows to that identifier, marks every source record as merged and writes one OrgMerge link
 * per source.
 */
package com.gardanex.knowledge.organization.service.impl;

import com.alibaba.fastjson.JSON;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.CountBo;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.ChineseCharacterUtil;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.knowledge.group.domain.GroupRelation;
import com.gardanex.knowledge.group.mapper.GroupRelationMapper;
import com.gardanex.knowledge.organization.domain.Org;
import com.gardanex.knowledge.organization.domain.OrgAbbreviate;
import com.gardanex.knowledge.organization.domain.OrgAchievement;
import com.gardanex.knowledge.organization.domain.OrgAddr;
import com.gardanex.knowledge.organization.domain.OrgDes;
import com.gardanex.knowledge.organization.domain.OrgEvent;
import com.gardanex.knowledge.organization.domain.OrgMerge;
import com.gardanex.knowledge.organization.domain.OrgNext;
import com.gardanex.knowledge.organization.domain.OrgPersonal;
import com.gardanex.knowledge.organization.domain.OrgPrev;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.organization.mapper.OrgAbbreviateMapper;
import com.gardanex.knowledge.organization.mapper.OrgAchievementMapper;
import com.gardanex.knowledge.organization.mapper.OrgAddrMapper;
import com.gardanex.knowledge.organization.mapper.OrgDesMapper;
import com.gardanex.knowledge.organization.mapper.OrgEventMapper;
import com.gardanex.knowledge.organization.mapper.OrgMapper;
import com.gardanex.knowledge.organization.mapper.OrgMergeMapper;
import com.gardanex.knowledge.organization.mapper.OrgNextMapper;
import com.gardanex.knowledge.organization.mapper.OrgPersonalMapper;
import com.gardanex.knowledge.organization.mapper.OrgPrevMapper;
import com.gardanex.knowledge.organization.mapper.OrgTempMapper;
import com.gardanex.knowledge.organization.service.IOrgTempService;
import com.gardanex.knowledge.utils.MergeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 中国机构Service业务层处理
 */
@Service
public class OrgTempServiceImpl implements IOrgTempService {

    /**
     * Main table mapper. Every delegating method and both merge methods use it.
     */
    @Autowired
    private OrgTempMapper orgTempMapper;

    /**
     * Used only by selectPersonalGroupDetailTempList, to list the source records in a group.
     */
    @Resource
    private GroupRelationMapper groupRelationMapper;

    /**
     * Child-table mappers keyed by identifier. getPersonalMergeInfo reads from them and
     * personalMerge inserts into them under the new identifier.
     */
    @Resource
    private OrgAddrMapper orgAddrMapper;
    @Resource
    private OrgPrevMapper orgPrevMapper;
    @Resource
    private OrgNextMapper orgNextMapper;
    @Resource
    private OrgDesMapper orgDesMapper;
    @Resource
    private OrgAbbreviateMapper orgAbbreviateMapper;
    @Resource
    private OrgEventMapper orgEventMapper;
    @Resource
    private OrgAchievementMapper orgAchievementMapper;
    @Resource
    private OrgPersonalMapper orgPersonalMapper;
    /**
     * The formal table. Only personalMerge touches it here: it inserts the merged Org and updates
     * each source Org.
     */
    @Resource
    private OrgMapper orgMapper;
    /**
     * Receives one link row per source record when personalMerge runs.
     */
    @Resource
    private OrgMergeMapper orgMergeMapper;

    /**
     * Used only for the raw max-identifier query in personalMerge, which the mappers do not
     * provide.
     */
    @Resource
    private JdbcTemplate jdbcTemplate;

    /**
     * 查询中国机构
     *
     * @param rid 中国机构主键
     * @return 中国机构
     */
    @Override
    public OrgTemp selectOrgTempById(String rid)
    {
        return orgTempMapper.selectOrgTempById(rid);
    }

    @Override
    public OrgTemp selectOrgTempBySourceIdAndIdentifier(String sourceId, String identifier) {
        // Looks a record up by the pair of source id and identifier. The group-detail lookup uses
        // this variant, not the "2" one.
        return orgTempMapper.selectOrgTempBySourceIdAndIdentifier(sourceId, identifier);
    }

    @Override
    public OrgTemp selectOrgTempBySourceIdAndIdentifier2(String sourceId, String identifier) {
        return orgTempMapper.selectOrgTempBySourceIdAndIdentifier2(sourceId, identifier);
    }

    /**
     * 查询中国机构列表
     *
     * @param orgTemp 中国机构
     * @return 中国机构
     */
    @Override
    public List<OrgTemp> selectOrgTempList(OrgTemp orgTemp)
    {
        return orgTempMapper.selectOrgTempList(orgTemp);
    }

    /**
     * 查询中国机构列表
     *
     * @param orgTemp 中国机构
     * @return 中国机构集合
     */
    @Override
    public List<OrgTemp> selectOrgTempListForAdmin(OrgTemp orgTemp) {
        return orgTempMapper.selectOrgTempListForAdmin(orgTemp);
    }

    /**
     * Takes the group key from orgTemp.getRid(), lists the relation rows for that group, and
     * resolves each one to a temporary record by its sourceId and identifier. Results keep the
     * relation order, one entry per relation.
     */
    @Override
    public List<OrgTemp> selectPersonalGroupDetailTempList(OrgTemp orgTemp) {
        // 1.查询出所有的中间表中的关系
        String rid = orgTemp.getRid();
        GroupRelation relation = new GroupRelation();
        relation.setGroupRid(rid);
        List<GroupRelation> groupRelationList = groupRelationMapper.selectGroupRelationList(relation);
        List<OrgTemp> list = new ArrayList<>();
        // A null or empty relation list gives an empty list, never null.
        if (null != groupRelationList && groupRelationList.size() > 0) {
            for (GroupRelation groupRelation : groupRelationList) {
                String sourceId = groupRelation.getSourceId();
                String identifier = groupRelation.getIdentifier();
                // 根据sourceId 和 identifier 查询
                OrgTemp temp = orgTempMapper.selectOrgTempBySourceIdAndIdentifier(sourceId, identifier);
                list.add(temp);
            }
        }
        return list;
    }



    /**
     * Builds the data a client needs to pick the merged values. Each list pools the values of
     * every candidate, in the order the ids were given. Duplicates are kept, and nothing records
     * which candidate a value came from.
     */
    @Override
    public AjaxResult getPersonalMergeInfo(List<String> ids) {

        // 查询所有的中国机构信息【临时】
        List<OrgTemp> tempList = new ArrayList<>();
        // Loads the ids one by one. The first id with no record stops the method with an error,
        // and nothing is aggregated.
        for (String id : ids) {
            OrgTemp orgTemp = orgTempMapper.selectOrgTempById(id);
            if (null != orgTemp) {
                tempList.add(orgTemp);
            } else {
                return AjaxResult.error("获取实体信息异常");
            }
        }
        // 两边数据量等同
        if (tempList.size() != ids.size()) {
            return AjaxResult.error("实体数量获取异常");
        }
        /**
         * 1.中国机构名称：List<String>
         *
         * 英文通用名称：List<String>
         *
         * entityRid
         *
         * 概览：
         * 缩写机构名称：List<String> 06
         * 地址：List<Map<String ,String>> 07
         * 前任机构：List<String> 08
         * 后继机构：List<String> 09
         * 时间： List<Map<String, String>>10
         * 机构类型： List<String> 11
         * 简介：List<Map<String, String>> 12
         *
         * 成员 13：List<OrgPersonal>
         *
         * 相关事件 14：List<Map<String, String>> eventName
         * 研究成果 15：List<Map<String, String>> achievement
         */
        Map map = new HashMap();
        // Holds one rid for each loaded record. personalMerge later reads this list back to find
        // the records to mark as merged.
        List<String> ridList = new ArrayList<>();
        List<String> engNameList = new ArrayList<>();
        List<String> nameList = new ArrayList<>();
        List<String> abbrNameList = new ArrayList<>();
        List<Map> addressList = new ArrayList<>();
        List<String> prevList = new ArrayList<>();
        List<String> nextList = new ArrayList<>();
        List<Map> startEndTimeList = new ArrayList<>();
        List<String> typeList = new ArrayList<>();
        List<Map> descriptionList = new ArrayList<>();
        List<OrgPersonal> orgPersonalList = new ArrayList<>();
        List<Map> eventList = new ArrayList<>();
        List<Map> achievementList = new ArrayList<>();
        // Each child lookup below filters on identifier alone. Child rows from different sources
        // that share an identifier are therefore all collected.
        for (OrgTemp temp : tempList) {
            String identifier = temp.getIdentifier();
            // ridList
            ridList.add(temp.getRid());
            // 中国机构名称
            if (StringUtils.isNotBlank(temp.getChiOrganizationName())) {
                nameList.add(temp.getChiOrganizationName());
            }
            // 英文机构名称
            if (StringUtils.isNotBlank(temp.getEngOrganizationName())) {
                engNameList.add(temp.getEngOrganizationName());
            }
            // 缩写
            OrgAbbreviate abbreviate = new OrgAbbreviate();
            abbreviate.setIdentifier(identifier);
            // All abbreviations of all candidates are appended. Two candidates with two
            // abbreviations each give four entries.
            List<OrgAbbreviate> orgAbbreviateList = orgAbbreviateMapper.selectOrgAbbreviateList(abbreviate);
            // 缩写名称 List集合
            if (null != orgAbbreviateList && orgAbbreviateList.size() > 0) {
                for (OrgAbbreviate orgAbbreviate : orgAbbreviateList) {
                    abbrNameList.add(orgAbbreviate.getAbbreviatedOrganizationName());
                }
            }
            // 地址
            OrgAddr addr = new OrgAddr();
            addr.setIdentifier(identifier);
            List<OrgAddr> orgAddrList = orgAddrMapper.selectOrgAddrList(addr);
            if (null != orgAddrList && orgAddrList.size() > 0) {
                for (OrgAddr orgAddr : orgAddrList) {
                    // Each address is wrapped in a single-key map {"address": value}, not returned
                    // as a plain string.
                    Map addressMap = new HashMap();
                    addressMap.put("address", orgAddr.getAddress());
                    addressList.add(addressMap);
                }
            }
            // 前任机构
            OrgPrev prev = new OrgPrev();
            prev.setIdentifier(identifier);
            List<OrgPrev> orgPrevList = orgPrevMapper.selectOrgPrevList(prev);
            if (null != orgPrevList && orgPrevList.size() > 0) {
                for (OrgPrev orgPrev : orgPrevList) {
                    prevList.add(orgPrev.getPreviousOrganization());
                }
            }
            // 继任机构
            OrgNext next = new OrgNext();
            next.setIdentifier(identifier);
            List<OrgNext> orgNextList = orgNextMapper.selectOrgNextList(next);
            if (null != orgNextList && orgNextList.size() > 0) {
                for (OrgNext orgNext : orgNextList) {
                    nextList.add(orgNext.getNextOrganization());
                }
            }
            // 时间：起始1-终止1；起始2-终至2
            if (StringUtils.isNotBlank(temp.getStartTime()) || StringUtils.isNotBlank(temp.getEndTime())) {
                Map timeMap = new HashMap();
                timeMap.put("startTime", temp.getStartTime());
                timeMap.put("endTime", temp.getEndTime());
                startEndTimeList.add(timeMap);
            }
            // 机构类型
            if (StringUtils.isNotBlank(temp.getType())) {
                typeList.add(temp.getType());
            }
            // 简介
            OrgDes des = new OrgDes();
            des.setIdentifier(identifier);
            List<OrgDes> orgDesList = orgDesMapper.selectOrgDesList(des);
            if (null != orgDesList && orgDesList.size() > 0) {
                for (OrgDes orgDes : orgDesList) {
                    // Descriptions go out as single-key maps under "description".
                    Map descMap = new HashMap<>();
                    descMap.put("description", orgDes.getDescription());
                    descriptionList.add(descMap);
                }
            }
            // 成员
            OrgPersonal orgPersonal = new OrgPersonal();
            orgPersonal.setIdentifier(identifier);
            List<OrgPersonal> personalList = orgPersonalMapper.selectOrgPersonalList(orgPersonal);
            if (null != personalList && personalList.size() > 0) {
                for (OrgPersonal personal : personalList) {
                    // Member entities are passed through whole, with all their fields.
                    // personalMerge copies only the name and description from them.
                    orgPersonalList.add(personal);
                }
            }
            // 相关事件
            OrgEvent event = new OrgEvent();
            event.setIdentifier(identifier);
            List<OrgEvent> orgEventList = orgEventMapper.selectOrgEventList(event);
            if (null != orgEventList && orgEventList.size() > 0) {
                for (OrgEvent orgEvent : orgEventList) {
                    // Each event is reduced to a map holding only its name.
                    Map orgMap = new HashMap<>();
                    orgMap.put("eventName", orgEvent.getEventName());
                    eventList.add(orgMap);
                }
            }
            // 研究成果
            OrgAchievement orgAchievement = new OrgAchievement();
            orgAchievement.setIdentifier(identifier);
            List<OrgAchievement> orgAchievementList = orgAchievementMapper.selectOrgAchievementList(orgAchievement);
            if (null != orgAchievementList && orgAchievementList.size() > 0) {
                for (OrgAchievement achievement : orgAchievementList) {
                    // Each achievement is reduced to a map holding only its text.
                    Map achievementMap = new HashMap<>();
                    achievementMap.put("achievement", achievement.getAchievement());
                    achievementList.add(achievementMap);
                }
            }
        }
        // 装填数据并且返回
        map.put("engNameList",engNameList);
        map.put("ridList", ridList);
        map.put("nameList", nameList);
        map.put("abbrNameList", abbrNameList);
        map.put("addressList", addressList);
        map.put("prevList", prevList);
        map.put("nextList", nextList);
        map.put("startEndTimeList", startEndTimeList);
        map.put("typeList", typeList);
        map.put("descriptionList", descriptionList);
        map.put("orgPersonalList", orgPersonalList);
        map.put("eventList", eventList);
        map.put("achievementList", achievementList);
        return AjaxResult.success(map);
    }

    /**
     * Runs in one transaction that rolls back on any exception. A failure in any insert or update
     * below undoes the new Org, the new OrgTemp, the child rows and the source updates together.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public AjaxResult personalMerge(Map map) {

        // sourceType
        String sourceType = "310";

        // 1.从 map 中提取出相关信息
        String name = (String) map.get("name");
        // Stays empty unless a name is given. Otherwise it becomes the first character of the
        // string ChineseCharacterUtil.getSpells(name) returns, and is stored as
        // chiOrganizationNameIndex.
        String nameIndex = "";
        if (StringUtils.isNotBlank(name)) {
            nameIndex = ChineseCharacterUtil.getSpells(name).substring(0, 1);
            // Read only after the name check, so a blank name is reported before any problem with
            // the rid list.
            List<String> ridList = (List<String>) map.get("ridList");
            // 至少包含两条
            if (ridList != null && ridList.size() > 1) {
                List<String> abbrNameList = (List<String>) map.get("abbrNameList");
                List<String> engNameList = (List<String>) map.get("engNameList");
                List<Map> startEndTimeList = (List<Map>) map.get("startEndTimeList");
                List<String> addressList = (List<String>) map.get("addressList");
                List<String> typeList = (List<String>) map.get("typeList");
                List<String> prevList = (List<String>) map.get("prevList");
                List<String> nextList = (List<String>) map.get("nextList");
                List<String> descriptionList = (List<String>) map.get("descriptionList");
                List<String> achievementList = (List<String>) map.get("achievementList");
                // Sent through JSON and back so that members arriving as generic maps are bound to
                // OrgPersonal objects with matching properties.
                List<OrgPersonal> orgPersonalList = JSON.parseArray(JSON.toJSONString(map.get("orgPersonalList")), OrgPersonal.class);
                List<String> eventList = (List<String>) map.get("eventList");
                // 信息转换
                String front = MergeUtils.getFront(sourceType);
                front = "'" + front + "%'";
                // Takes the code (last 7 digits) of the largest identifier that matches the prefix
                // pattern, so the new identifier is derived from it. It is read and used inside this transaction, and
                // the insert of the new row happens later in the same method.
                String sql = "select right(max(identifier), 7) from zsk_org_temp where identifier like " + front + ";";
                // queryForObject expects one row and one column. Over no matching rows, max()
                // yields SQL NULL, so maxIdentifier can be null for the first identifier with this
                // prefix.
                String maxIdentifier = jdbcTemplate.queryForObject(sql, String.class);

                // The same sourceId and identifier are stamped on the new Org, the new OrgTemp,
                // every child row and every OrgMerge row. That shared pair is what ties them
                // together.
                String sourceId = MergeUtils.getSourceId(sourceType);
                String identifier = MergeUtils.getIdentifier(sourceType, maxIdentifier);
                // Org and OrgTemp get the same source fields and name but separate random rids.
                // Both get mergeType "1", while the source records get "2" below.
                Org org = new Org();
                OrgTemp orgTemp = new OrgTemp();
                // 分别装填 rid、 sourceType、 sourceId、 identifier、 chiOrganizationName、 chiOrganizationNameIndex、 mergeType、
                org.setRid(IdUtils.simpleUUID());
                org.setSourceType(sourceType);
                org.setSourceId(sourceId);
                org.setIdentifier(identifier);
                org.setChiOrganizationName(name);
                org.setChiOrganizationNameIndex(nameIndex);
                org.setMergeType("1");

                orgTemp.setRid(IdUtils.simpleUUID());
                orgTemp.setSourceType(sourceType);
                orgTemp.setSourceId(sourceId);
                orgTemp.setIdentifier(identifier);
                orgTemp.setChiOrganizationName(name);
                orgTemp.setChiOrganizationNameIndex(nameIndex);
                orgTemp.setMergeType("1");

                // engOrganizationName
                String engNameTemp = "";
                // Only the first English name is kept; any others are discarded. The only place it
                // is stored is the name field on both records.
                if (engNameList != null && engNameList.size() > 0) {
                    engNameTemp = engNameList.get(0);
                    org.setEngOrganizationName(engNameTemp);
                    orgTemp.setEngOrganizationName(engNameTemp);
                }

                // abbreviatedOrganizationName 缩写机构名称 -> string
                String abbrNameTemp = "";
                // One element is used as it is, and several are joined with ";". For example,
                // ["A","B"] gives "A;B". The joined text is set only on orgTemp, not on org.
                if (abbrNameList != null && abbrNameList.size() > 0) {
                    if (abbrNameList.size() == 1) {
                        abbrNameTemp = abbrNameList.get(0);
                    } else {
                        abbrNameTemp = String.join(";", abbrNameList);
                    }
                    orgTemp.setAbbreviatedOrganizationName(abbrNameTemp);
                    // OrgAbbreviate -> [总的insert添加]
                    for (String s : abbrNameList) {
                        OrgAbbreviate abbreviate = new OrgAbbreviate();
                        abbreviate.setRid(IdUtils.simpleUUID());
                        abbreviate.setSourceType(sourceType);
                        abbreviate.setSourceId(sourceId);
                        abbreviate.setIdentifier(identifier);
                        abbreviate.setAbbreviatedOrganizationName(s);
                        orgAbbreviateMapper.insertOrgAbbreviate(abbreviate);
                    }
                }

                // address 地址 -> List -> string
                String addrTemp = "";
                // Elements are read as plain strings here, joined with ";" for orgTemp.address,
                // and inserted as one OrgAddr row each.
                if (addressList != null && addressList.size() > 0) {
                    if (addressList.size() == 1) {
                        addrTemp = addressList.get(0);
                    } else {
                        addrTemp = String.join(";", addressList);
                    }
                    orgTemp.setAddress(addrTemp);
                    // OrgAddr -> [总的insert添加]
                    for (String s : addressList) {
                        OrgAddr addr = new OrgAddr();
                        addr.setRid(IdUtils.simpleUUID());
                        addr.setSourceType(sourceType);
                        addr.setSourceId(sourceId);
                        addr.setIdentifier(identifier);
                        addr.setAddress(s);
                        orgAddrMapper.insertOrgAddr(addr);
                    }
                }

                // 前任机构 -> List -> string
                String prevTemp = "";
                // Same pattern for predecessors: one value as it is or several joined with ";" on
                // orgTemp only, plus one OrgPrev row per entry.
                if (prevList != null && prevList.size() > 0) {
                    if (prevList.size() == 1) {
                        prevTemp = prevList.get(0);
                    } else {
                        prevTemp = String.join(";", prevList);
                    }
                    orgTemp.setPreviousOrganization(prevTemp);
                    // OrgPrev (循环)
                    for (String s : prevList) {
                        OrgPrev prev = new OrgPrev();
                        prev.setRid(IdUtils.simpleUUID());
                        prev.setSourceType(sourceType);
                        prev.setSourceId(sourceId);
                        prev.setIdentifier(identifier);
                        prev.setPreviousOrganization(s);
                        orgPrevMapper.insertOrgPrev(prev);
                    }
                }

                // 后继机构 -> List -> string
                String nextTemp = "";
                // Same pattern for successors, stored on orgTemp.nextOrganization and as OrgNext
                // rows.
                if (nextList != null && nextList.size() > 0) {
                    if (nextList.size() == 1) {
                        nextTemp = nextList.get(0);
                    } else {
                        nextTemp = String.join(";", nextList);
                    }
                    orgTemp.setNextOrganization(nextTemp);
                    // OrgNext
                    for (String s : nextList) {
                        OrgNext next = new OrgNext();
                        next.setRid(IdUtils.simpleUUID());
                        next.setSourceType(sourceType);
                        next.setSourceId(sourceId);
                        next.setIdentifier(identifier);
                        next.setNextOrganization(s);
                        orgNextMapper.insertOrgNext(next);
                    }
                }

                // 时间 -> List[Map]  -》 直接获取 startTime， endTime
                if (startEndTimeList != null && startEndTimeList.size() > 0) {
                    for (Map map1 : startEndTimeList) {
                        // 起始
                        String startTime = (String) map1.get("startTime");
                        // 终止
                        String endTime = (String) map1.get("endTime");
                        org.setStartTime(startTime);
                        orgTemp.setStartTime(startTime);
                        org.setEndTime(endTime);
                        orgTemp.setEndTime(endTime);
                    }
                }

                // 类型 -> list -> string
                if (typeList != null && typeList.size() > 0) {
                    // Only the first type is kept, on both records.
                    org.setType(typeList.get(0));
                    orgTemp.setType(typeList.get(0));
                }

                // 简介 -> 列表 -> string
                String desTemp = "";
                // Descriptions are joined with ";" onto orgTemp only, and each is inserted as its
                // own OrgDes row.
                if (descriptionList != null && descriptionList.size() > 0) {
                    if (descriptionList.size() == 1) {
                        desTemp = descriptionList.get(0);
                    } else {
                        desTemp = String.join(";", descriptionList);
                    }
                    orgTemp.setDescription(desTemp);
                    // OrgDes
                    for (String s : descriptionList) {
                        OrgDes des = new OrgDes();
                        des.setRid(IdUtils.simpleUUID());
                        des.setSourceType(sourceType);
                        des.setSourceId(sourceId);
                        des.setIdentifier(identifier);
                        des.setDescription(s);
                        orgDesMapper.insertOrgDes(des);
                    }
                }

                // 成员 -> 列表 -> 逐条插入 OrgPersonal
                if (orgPersonalList != null && orgPersonalList.size() > 0) {
                    for (OrgPersonal orgPersonal : orgPersonalList) {
                        OrgPersonal personal = new OrgPersonal();
                        personal.setRid(IdUtils.simpleUUID());
                        personal.setSourceType(sourceType);
                        personal.setSourceId(sourceId);
                        personal.setIdentifier(identifier);
                        personal.setPersonalName(orgPersonal.getPersonalName());
                        personal.setPersonalDescription(orgPersonal.getPersonalDescription());
                        orgPersonalMapper.insertOrgPersonal(personal);
                    }
                }

                // 相关事件 -> 列表 -> 逐条插入 OrgEvent
                if (eventList != null && eventList.size() > 0) {
                    // Events go to OrgEvent rows only. No joined event text is set on either
                    // record.
                    for (String s : eventList) {
                        OrgEvent event = new OrgEvent();
                        event.setRid(IdUtils.simpleUUID());
                        event.setSourceType(sourceType);
                        event.setSourceId(sourceId);
                        event.setIdentifier(identifier);
                        event.setEventName(s);
                        orgEventMapper.insertOrgEvent(event);
                    }
                }

                // 研究成果 -> 列表 -> string
                String achievementTemp = "";
                // Achievements are joined with ";" onto orgTemp only, and each is inserted as its
                // own OrgAchievement row.
                if (achievementList != null && achievementList.size() > 0) {
                    if (achievementList.size() == 1) {
                        achievementTemp = achievementList.get(0);
                    } else {
                        achievementTemp = String.join(";", achievementList);
                    }
                    orgTemp.setAchievement(achievementTemp);
                    // OrgAchievement (循环)
                    for (String s : achievementList) {
                        OrgAchievement achievement = new OrgAchievement();
                        achievement.setRid(IdUtils.simpleUUID());
                        achievement.setSourceType(sourceType);
                        achievement.setSourceId(sourceId);
                        achievement.setIdentifier(identifier);
                        achievement.setAchievement(s);
                        orgAchievementMapper.insertOrgAchievement(achievement);
                    }
                }

                // 3.两边 insert 编号后的数据，Org、OrgTemp
                // org 正式
                orgMapper.insertOrg(org);
                // orgTemp 临时
                orgTempMapper.insertOrgTemp(orgTemp);
                // 4.在OrgTemp、Org、OrgMerge
                for (String s : ridList) {
                    OrgTemp temp = orgTempMapper.selectOrgTempById(s);
                    temp.setMergeType("2");
                    temp.setMergeNum(temp.getMergeNum() + 1);
                    orgTempMapper.updateOrgTemp(temp);
                    Org org1 = orgMapper.selectOrgBySourceIdAndIdentifier(temp.getSourceId(), temp.getIdentifier());
                    org1.setMergeType("2");
                    org1.setMergeNum(temp.getMergeNum());
                    orgMapper.updateOrg(org1);
                    // 记入组 -》 然后加入 OrgMerge 表 ok
                    OrgMerge merge = new OrgMerge();
                    merge.setRid(IdUtils.simpleUUID());
                    merge.setSourceId(sourceId);
                    merge.setIdentifier(identifier);
                    merge.setRefSourceId(org1.getSourceId());
                    merge.setRefSourceIdentifier(org1.getIdentifier());
                    merge.setRefSourceName(org1.getSourceName());
                    merge.setRefSourceType(sourceType);
                    orgMergeMapper.insertOrgMerge(merge);
                }

                // Reached only after every source record has been updated and linked.
                return AjaxResult.success();
            } else {
                return AjaxResult.error("ridList 不能为空");
            }
        } else {
            return AjaxResult.error("合并后的通用名称不能为空");
        }
    }

    /**
     * 新增中国机构
     *
     * @param orgTemp 中国机构
     * @return 结果
     */
    @Override
    public int insertOrgTemp(OrgTemp orgTemp)
    {
        // Stamps createTime before delegating. updateOrgTemp below sets no time of its own.
        orgTemp.setCreateTime(DateUtils.getNowDate());
        return orgTempMapper.insertOrgTemp(orgTemp);
    }

    /**
     * 修改中国机构
     *
     * @param orgTemp 中国机构
     * @return 结果
     */
    @Override
    public int updateOrgTemp(OrgTemp orgTemp)
    {
        return orgTempMapper.updateOrgTemp(orgTemp);
    }

    /**
     * 批量删除中国机构
     *
     * @param ids 需要删除的中国机构主键
     * @return 结果
     */
    @Override
    public int deleteOrgTempByIds(String ids)
    {
        // The single ids string is turned into an array by Convert.toStrArray before the batch
        // delete.
        return orgTempMapper.deleteOrgTempByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除中国机构信息
     *
     * @param rid 中国机构主键
     * @return 结果
     */
    @Override
    public int deleteOrgTempById(String rid)
    {
        return orgTempMapper.deleteOrgTempById(rid);
    }

    /**
     * 可视化统计
     *
     * @return 按类型统计结果
     */
    @Override
    public List<Map<String, Object>> selectOrgTempStatisticsByType()
    {

        return orgTempMapper.selectOrgTempStatisticsByType();
    }

    @Override
    public int selectCountByOrgTemp(OrgTemp orgTemp) {
        return orgTempMapper.selectCountByOrgTemp(orgTemp);
    }

    @Override
    public List<OrgTemp> selectOrgTemps(OrgTemp orgTemp) {
        return orgTempMapper.selectOrgTemps(orgTemp);
    }

    @Override
    public List<String> industryTypeEcho(OrgTemp orgTemp) {
        return orgTempMapper.industryTypeEcho(orgTemp);
    }

    @Override
    public Map<String, Object> selectMaxAndMinTime() {
        return orgTempMapper.selectMaxAndMinTime();
    }

    @Override
    public Integer selectCountByTime(String year) {
        return orgTempMapper.selectCountByTime(year);
    }

    @Override
    public List<Map<String, Object>> selectOrgListByTime(String year, String keyword) {
        return orgTempMapper.selectOrgListByTime(year,keyword);
    }

    @Override
    public List<OrgTemp> selectOrgTempListHome(OrgTemp orgTemp) {
        return orgTempMapper.selectOrgTempListHome(orgTemp);
    }

    /**
     * 更新临时表，根据sourceId和delFlag
     *
     * @param sourceId 源id
     * @param delFlag  删除标记
     * @param oldDelFlag 原标志
     * @param updateBy 更新者
     * @param updateTime 时间
     * @return int
     */
    @Override
    public int updateBatchOrgTempDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Passes straight to the mapper. The parameter names suggest it changes delFlag from
        // oldDelFlag to delFlag for one source, but the SQL is the mapper's.
        return orgTempMapper.updateBatchOrgTempDelFlagBySourceIdAndDelFlag(sourceId,delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * 更新临时表，根据SourceId和identifier和delFlag
     *
     * @param sourceId   源id
     * @param identifier 识别码
     * @param delFlag    删除标记
     * @param oldDelFlag 原标志
     * @param updateBy 更新者
     * @param updateTime 时间
     * @return int
     */
    @Override
    public int updateBatchOrgTempDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Same as above, narrowed by identifier as well as sourceId.
        return orgTempMapper.updateBatchOrgTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * 删除批次org temp根据源id
     *
     * @param sourceId 源id
     * @return int
     */
    @Override
    public int deleteBatchOrgTempBySourceId(String sourceId) {
        return orgTempMapper.deleteBatchOrgTempBySourceId(sourceId);
    }

    /**
     * 删除批量org temp源id和识别码
     *
     * @param sourceId        源id
     * @param identifiers 识别码
     * @return int
     */
    @Override
    public int deleteBatchOrgTempBySourceIdAndIdentifiers(String sourceId, String identifiers) {
        // The identifiers string is turned into an array by Convert.toStrArray, then the rows are
        // deleted by sourceId and those identifiers.
        return orgTempMapper.deleteBatchOrgTempBySourceIdAndIdentifiers(sourceId,Convert.toStrArray(identifiers));
    }

    @Override
    public List<OrgTemp> selectOrgTempListByIdentifiers(String sourceId, String[] identifiers, String searchText) {
        return orgTempMapper.selectOrgTempListByIdentifiers(sourceId, identifiers, searchText);
    }

    @Override
    public List<OrgTemp> selectOrgTempListByViewsOrder(Integer index) {
        return orgTempMapper.selectOrgTempListByViewsOrder(index);
    }

    @Override
    public List<CountBo> industryTypes() {
        return orgTempMapper.industryTypes();
    }

    @Override
    public List<CountBo> selectOrgTimes() {
        return orgTempMapper.selectOrgTimes();
    }

    @Override
    public Long total(String chiOrganizationName, String chiOrganizationNameSimple, String chiOrganizationNameTraditional,
                      String sourceName, String sourceNameSimple, String sourceNameTraditional, String description,
                      String address, String clickAddress, String addressSimple, String addressTraditional, String startTime,
                      String endTime, String type, String time) {
        // Passes the same fifteen filter arguments, in the same order, that selectOrgs takes,
        // without the page and rows arguments.
        return orgTempMapper.total(chiOrganizationName, chiOrganizationNameSimple, chiOrganizationNameTraditional,
                sourceName, sourceNameSimple, sourceNameTraditional, description, address, clickAddress, addressSimple,
                addressTraditional, startTime, endTime, type, time);
    }

    @Override
    public List<OrgTemp> selectOrgs(String chiOrganizationName, String chiOrganizationNameSimple, String chiOrganizationNameTraditional, String sourceName, String sourceNameSimple, String sourceNameTraditional, String description, String address, String clickAddress, String addressSimple, String addressTraditional, String startTime, String endTime, String type, String time, Integer page, Integer rows) {
        // Turns the 1-based page into a row offset. Page 3 with 10 rows gives offset 20, and page
        // 1 gives 0. Both arguments are unboxed, so neither may be null.
        return orgTempMapper.selectOrgs(chiOrganizationName, chiOrganizationNameSimple, chiOrganizationNameTraditional,
                sourceName, sourceNameSimple, sourceNameTraditional, description, address, clickAddress, addressSimple,
                addressTraditional, startTime, endTime, type, time, (page - 1) * rows, rows);
    }

    @Override
    public List<String> industryTypeEchoGT(String chiOrganizationName,
                                           String sourceName, String description, String address,
                                           String startTime, String endTime, String type, String time) {
        // Passes eight of the selectOrgs filters, leaving out the simplified, traditional and
        // click-address variants.
        return orgTempMapper.industryTypeEchoGT(chiOrganizationName, sourceName, description, address, startTime, endTime, type, time);
    }

    @Override
    public List<Map> timeEcho2(String chiOrganizationName,
                               String sourceName, String description, String address,
                               String startTime, String endTime, String type, String time) {

        // Takes the same eight filters as industryTypeEchoGT and returns the mapper's raw map
        // rows.
        return orgTempMapper.timeEcho2(chiOrganizationName, sourceName, description, address, startTime, endTime, type,
                time);
    }

    @Override
    public List<OrgTemp> selectOrgTempSuggestList(OrgTemp orgTemp) {
        return orgTempMapper.selectOrgTempSuggestList(orgTemp);
    }

    /**
     * 根据源id和源类型更新源名称
     * @param sourceName  源名字
     * @param sourceId    源id
     * @param sourceType  源类型
     * @return int
     */
    @Override
    public int updateOrgTempSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType) {
        // Sets sourceName on the rows that match both sourceId and sourceType.
        return orgTempMapper.updateOrgTempSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
    }
}
