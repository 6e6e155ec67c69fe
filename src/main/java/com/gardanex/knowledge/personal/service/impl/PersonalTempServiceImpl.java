/*
 * Serves the temporary person records, mostly by passing each call straight to PersonalTempMapper
 * for lookups, paging, counts, updates and deletes. Two methods do more and are meant to be used
 * in turn. getPersonalMergeInfo loads several temp records, collects their field values and
 * related rows into lists, and returns them for a caller to choose from. personalMerge then takes
 * the chosen lists back and creates one new merged person, as both a main and a temp record, with
 * child rows under a newly derived sourceId and identifier. It then marks every source record as
 * merged and writes one link row per source.
 */
package com.gardanex.knowledge.personal.service.impl;

import com.alibaba.fastjson.JSON;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.ChineseCharacterUtil;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.knowledge.group.domain.GroupRelation;
import com.gardanex.knowledge.group.mapper.GroupRelationMapper;
import com.gardanex.knowledge.personal.domain.Personal;
import com.gardanex.knowledge.personal.domain.PersonalBiography;
import com.gardanex.knowledge.personal.domain.PersonalEmployment;
import com.gardanex.knowledge.personal.domain.PersonalKinship;
import com.gardanex.knowledge.personal.domain.PersonalMerge;
import com.gardanex.knowledge.personal.domain.PersonalNationality;
import com.gardanex.knowledge.personal.domain.PersonalNativePlace;
import com.gardanex.knowledge.personal.domain.PersonalNonKinship;
import com.gardanex.knowledge.personal.domain.PersonalNotes;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.domain.PersonalVariantName;
import com.gardanex.knowledge.personal.domain.PersonalWriting;
import com.gardanex.knowledge.personal.mapper.PersonalBiographyMapper;
import com.gardanex.knowledge.personal.mapper.PersonalEmploymentMapper;
import com.gardanex.knowledge.personal.mapper.PersonalKinshipMapper;
import com.gardanex.knowledge.personal.mapper.PersonalMapper;
import com.gardanex.knowledge.personal.mapper.PersonalMergeMapper;
import com.gardanex.knowledge.personal.mapper.PersonalNationalityMapper;
import com.gardanex.knowledge.personal.mapper.PersonalNativePlaceMapper;
import com.gardanex.knowledge.personal.mapper.PersonalNonKinshipMapper;
import com.gardanex.knowledge.personal.mapper.PersonalNotesMapper;
import com.gardanex.knowledge.personal.mapper.PersonalTempMapper;
import com.gardanex.knowledge.personal.mapper.PersonalVariantNameMapper;
import com.gardanex.knowledge.personal.mapper.PersonalWritingMapper;
import com.gardanex.knowledge.personal.service.IPersonalTempService;
import com.gardanex.knowledge.utils.MergeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 个人临时Service层处理
 */
@Service
public class PersonalTempServiceImpl implements IPersonalTempService {

    /**
     * Every child-row mapper below is written by personalMerge with the new person's sourceType,
     * sourceId and identifier, so those shared values are what tie a child row to its person.
     */
    @Autowired
    private PersonalTempMapper personalTempMapper;
    @Resource
    private GroupRelationMapper groupRelationMapper;
    @Resource
    private PersonalKinshipMapper personalKinshipMapper;
    @Resource
    private PersonalNonKinshipMapper personalNonKinshipMapper;
    @Resource
    private PersonalEmploymentMapper personalEmploymentMapper;
    @Resource
    private PersonalBiographyMapper personalBiographyMapper;
    @Resource
    private PersonalNotesMapper personalNotesMapper;
    @Resource
    private PersonalMapper personalMapper;
    @Resource
    private PersonalVariantNameMapper personalVariantNameMapper;
    @Resource
    private PersonalWritingMapper personalWritingMapper;
    @Resource
    private PersonalNationalityMapper personalNationalityMapper;
    @Resource
    private PersonalNativePlaceMapper personalNativePlaceMapper;
    @Resource
    private PersonalMergeMapper personalMergeMapper;
    /**
     * Used only in personalMerge, to read the highest existing identifier suffix with a hand-built
     * query.
     */
    @Resource
    private JdbcTemplate jdbcTemplate;

    /**
     * 查询个人临时
     *
     * @param rid 个人临时ID
     * @return 个人临时
     */
    @Override
    public PersonalTemp selectPersonalTempById(String rid) {
        // Looks up by the temp record's own rid, not by sourceId and identifier.
        return personalTempMapper.selectPersonalTempById(rid);
    }

    /**
     * 查询个人临时列表
     *
     * @param personalTemp 个人临时
     * @return 个人临时
     */
    @Override
    public List<PersonalTemp> selectPersonalTempList(PersonalTemp personalTemp) {
        return personalTempMapper.selectPersonalTempList(personalTemp);
    }

    /**
     * 管理后台查询个人临时列表
     *
     * @param personalTemp 个人临时
     * @return 个人临时
     */
    @Override
    public List<PersonalTemp> selectPersonalTempListForAdmin(PersonalTemp personalTemp) {
        return personalTempMapper.selectPersonalTempListForAdmin(personalTemp);
    }

    /**
     * 查询成组数据下的单条数据
     *
     * @param personalTemp 个人临时
     * @return 个人临时
     */
    @Override
    public List<PersonalTemp> selectPersonalGroupDetailList(PersonalTemp personalTemp) {
        // The argument's rid is used as the group's rid, not as a temp record's rid, and no other
        // field of the argument is read.
        String rid = personalTemp.getRid();
        GroupRelation groupRelation = new GroupRelation();
        groupRelation.setGroupRid(rid);
        List<GroupRelation> groupRelationList = groupRelationMapper.selectGroupRelationList(groupRelation);
        List<PersonalTemp> personalTempList = new ArrayList<>();
        // A null or empty relation list returns an empty result instead of failing.
        if (groupRelationList != null && groupRelationList.size() > 0) {
            for (GroupRelation relation : groupRelationList) {
                String sourceId = relation.getSourceId();
                String identifier = relation.getIdentifier();
                // Each member is resolved by its sourceId and identifier pair, so the result has
                // one entry per relation, in the relation list's order.
                PersonalTemp personalTempSearch = personalTempMapper.selectPersonalTempBySourceIdAndIdentifier(sourceId, identifier);
                personalTempList.add(personalTempSearch);
            }
        }
        return personalTempList;
    }

    /**
     * 根据隶属数据rid集合获取spo的合并信息
     *
     * @param personalTempRidList
     * @return
     */
    @Override
    public AjaxResult getPersonalMergeInfo(List<String> personalTempRidList) {
        List<PersonalTemp> personalTempList = new ArrayList<>();
        // Entities are loaded one at a time, and the first rid with no record stops the method
        // with an error, so partial results from the other rids are never returned.
        for (String rid : personalTempRidList) {
            // 获取实体信息
            PersonalTemp tempInfo = personalTempMapper.selectPersonalTempById(rid);
            if (tempInfo != null) {
                personalTempList.add(tempInfo);
            } else {
                return AjaxResult.error("获取实体信息异常");
            }
        }
        if (personalTempList.size() != personalTempRidList.size()) {
            return AjaxResult.error("实体数量获取异常");
        }
        // Each scalar field list gets one entry per entity with a non-blank value. Values are not
        // deduplicated and blanks add nothing, so names 'A', blank and 'A' give nameList [A, A].
        Map<String, Object> result = new HashMap<>();
        // 通名
        List<String> personalNameList = new ArrayList<>();
        // 别名
        List<String> variantPersonalNameList = new ArrayList<>();
        // 性别
        List<String> genderList = new ArrayList<>();
        //朝代
        List<String> periodList = new ArrayList<>();
        //生卒时间
        List<String> birthDateList = new ArrayList<>();
        List<String> deathDateList = new ArrayList<>();
        //所属国家
        List<String> nationalityList = new ArrayList<>();
        //籍贯
        List<String> nativePlaceList = new ArrayList<>();
        //民族
        List<String> ethnicGroupList = new ArrayList<>();
        //生平事迹
        List<Map> biographyList = new ArrayList<>();
        //人物关系
        List<Map> kinshipList = new ArrayList<>();
        //任职经历
        List<PersonalEmployment> employmentList = new ArrayList<>();
        //著述列表
        List<Map> writeList = new ArrayList<>();
        //注释列表
        List<Map> notesList = new ArrayList<>();
        // identifier
        List<String> identifierList = new ArrayList<>();
        // 遍历三元组
        for (PersonalTemp spo : personalTempList) {
            // SPO ID 列表
            identifierList.add(spo.getIdentifier());
            // 实体名称
            if (StringUtils.isNotBlank(spo.getPersonalName())) {
                // StringUtils.isNotBlank treats null, empty and whitespace-only values alike, so
                // none of them reach the lists.
                personalNameList.add(spo.getPersonalName());
            }

            // 性别
            if (StringUtils.isNotBlank(spo.getGender())) {
                genderList.add(spo.getGender());
            }

            // 实体朝代
            if (StringUtils.isNotBlank(spo.getPeriod())) {
                periodList.add(spo.getPeriod());
            }

            // 生卒时间
            if (StringUtils.isNotBlank(spo.getBirthDate())) {
                birthDateList.add(spo.getBirthDate());
            }
            if (StringUtils.isNotBlank(spo.getDeathDate())) {
                deathDateList.add(spo.getDeathDate());
            }

            //所属国家
            if (StringUtils.isNotBlank(spo.getNationality())) {
                nationalityList.add(spo.getNationality());
            }

            //籍贯
            if (StringUtils.isNotBlank(spo.getNativePlace())) {
                nativePlaceList.add(spo.getNativePlace());
            }

            //民族
            if (StringUtils.isNotBlank(spo.getEthnicGroup())) {
                ethnicGroupList.add(spo.getEthnicGroup());
            }

            //别名
            if (StringUtils.isNotBlank(spo.getVariantPersonalName())) {
                // Variant names are stored as one ';'-separated string and each piece becomes its
                // own entry, so 'A;B' yields two. String.split drops trailing empty pieces but
                // keeps inner ones, so 'A;;B' adds an empty string between A and B.
                String[] variantPersonalNameArray = spo.getVariantPersonalName().split(";");
                for (int i = 0; i < variantPersonalNameArray.length; i++) {
                    variantPersonalNameList.add(variantPersonalNameArray[i]);
                }
            }


            //生平事迹
            PersonalBiography queryPersonalBiography = new PersonalBiography();
            // Biographies come from their own table, matched by identifier alone, and each is
            // wrapped in a map under the key 'biography'.
            queryPersonalBiography.setIdentifier(spo.getIdentifier());
            List<PersonalBiography> personalBiographyList = personalBiographyMapper.selectPersonalBiographyList(queryPersonalBiography);
            if (personalBiographyList != null && personalBiographyList.size() > 0) {
                for (PersonalBiography personalBiography : personalBiographyList) {
                    Map<String, Object> personalBiographyMap = new HashMap<>();
                    personalBiographyMap.put("biography", personalBiography.getBiography());
                    biographyList.add(personalBiographyMap);
                }
            }


            //人物关系
            PersonalKinship queryPersonalKinship = new PersonalKinship();
            // Both relation queries filter by sourceId as well as identifier, unlike the
            // biography, employment and notes lookups, which use identifier only.
            queryPersonalKinship.setSourceId(spo.getSourceId());
            queryPersonalKinship.setIdentifier(spo.getIdentifier());

            PersonalNonKinship queryPersonalNonKinship = new PersonalNonKinship();
            queryPersonalNonKinship.setIdentifier(spo.getIdentifier());
            queryPersonalNonKinship.setSourceId(spo.getSourceId());

            List<PersonalKinship> personalKinshipList = personalKinshipMapper.selectPersonalKinshipList(queryPersonalKinship);
            List<PersonalNonKinship> personalNonKinshipList = personalNonKinshipMapper.selectPersonalNonKinshipList(queryPersonalNonKinship);
            // Both kinds of relation share one list. kinshipType '0' tags a kinship row and '1' a
            // non-kinship row, and personalMerge reads that tag back to choose which table to
            // write to.
            if (personalKinshipList != null && personalKinshipList.size() > 0) {
                for (PersonalKinship personalKinship : personalKinshipList) {
                    Map<String, Object> personalKinshipMap = new HashMap<>();
                    personalKinshipMap.put("kinshipType", "0");
                    personalKinshipMap.put("kinship", personalKinship.getKinship());
                    personalKinshipMap.put("kinshipPerson", personalKinship.getKinshipPerson());
                    kinshipList.add(personalKinshipMap);
                }
            }
            if (personalNonKinshipList != null && personalNonKinshipList.size() > 0) {
                for (PersonalNonKinship personalNonKinship : personalNonKinshipList) {
                    Map<String, Object> personalKinshipMap = new HashMap<>();
                    personalKinshipMap.put("kinshipType", "1");
                    personalKinshipMap.put("kinship", personalNonKinship.getNonKinship());
                    personalKinshipMap.put("kinshipPerson", personalNonKinship.getNonKinshipPerson());
                    kinshipList.add(personalKinshipMap);
                }
            }

            //任职经历
            PersonalEmployment queryPersonalEmployment = new PersonalEmployment();
            queryPersonalEmployment.setIdentifier(spo.getIdentifier());
            List<PersonalEmployment> personalEmploymentList = personalEmploymentMapper.selectPersonalEmploymentList(queryPersonalEmployment);

            if (personalEmploymentList != null && personalEmploymentList.size() > 0) {
                // Employment rows are passed through whole as entity objects, not reduced to small
                // maps like the other relation lists.
                employmentList.addAll(personalEmploymentList);
            }

            //著述
            if (StringUtils.isNotBlank(spo.getWriting())) {

                // Writings are taken from the entity's own ';'-separated writing field, not from
                // the writing table, and each piece is wrapped in a map under 'write'.
                String[] writeArray = spo.getWriting().split(";");
                for (int i = 0; i < writeArray.length; i++) {
                    Map<String, Object> writeMap = new HashMap<>();
                    writeMap.put("write", writeArray[i]);
                    writeList.add(writeMap);
                }
            }

            //注释
            PersonalNotes queryPersonalNotes = new PersonalNotes();
            // Notes are matched by identifier only, and each is wrapped in a map under the key
            // 'notes'.
            queryPersonalNotes.setIdentifier(spo.getIdentifier());
            List<PersonalNotes> personalNotesList = personalNotesMapper.selectPersonalNotesList(queryPersonalNotes);
            if (personalNotesList != null && personalNotesList.size() > 0) {
                for (PersonalNotes personalNotes : personalNotesList) {
                    Map<String, Object> notesMap = new HashMap<>();
                    notesMap.put("notes", personalNotes.getNotes());
                    notesList.add(notesMap);
                }
            }
        }

        // personalMerge reads lists back under these same keys. It does not read identifierList or
        // nameList, and it takes the merged name from 'name' and the rids from 'ridList'.
        result.put("identifierList", identifierList);
        result.put("nameList", personalNameList);
        result.put("variantPersonalNameList", variantPersonalNameList);
        result.put("genderList", genderList);
        result.put("periodList", periodList);
        result.put("birthDateList", birthDateList);
        result.put("deathDateList", deathDateList);
        result.put("nationalityList", nationalityList);
        result.put("nativePlaceList", nativePlaceList);
        result.put("ethnicGroupList", ethnicGroupList);
        result.put("kinshipList", kinshipList);
        result.put("biographyList", biographyList);
        result.put("employmentList", employmentList);
        result.put("writeList", writeList);
        result.put("notesList", notesList);
        return AjaxResult.success(result);
    }

    /**
     * 实体合并
     *
     * @param personalMergeInfo
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult personalMerge(Map personalMergeInfo) {
        // Every row this merge writes carries this source type. The same value is also passed to
        // MergeUtils to build the identifier prefix, the source id and the new identifier.
        String sourceType = "300";
        String personalName = (String) personalMergeInfo.get("name");
        String personalNameIndex = "";
        // The merged name is required. Its index is the first character of what
        // ChineseCharacterUtil.getSpells returns for it. Both error returns in this method come
        // before any write, so they leave the database unchanged.
        if (com.gardanex.common.utils.StringUtils.isNotBlank(personalName)) {
            personalNameIndex = ChineseCharacterUtil.getSpells(personalName).substring(0, 1);
        } else {
            return AjaxResult.error("合并后的通用名称不能为空");
        }
        List<String> personalTempRidList = (List<String>) personalMergeInfo.get("ridList");
        // At least two rids are required, so a null list or a list with a single rid gets the
        // ridList error.
        if (personalTempRidList != null && personalTempRidList.size() > 1) {
            List<String> variantPersonalNameList = (List<String>) personalMergeInfo.get("variantPersonalNameList");
            List<String> genderList = (List<String>) personalMergeInfo.get("genderList");
            List<String> periodList = (List<String>) personalMergeInfo.get("periodList");
            List<String> birthDateList = (List<String>) personalMergeInfo.get("birthDateList");
            List<String> deathDateList = (List<String>) personalMergeInfo.get("deathDateList");
            List<String> nationalityList = (List<String>) personalMergeInfo.get("nationalityList");
            List<String> nativePlaceList = (List<String>) personalMergeInfo.get("nativePlaceList");
            List<String> biographyList = (List<String>) personalMergeInfo.get("biographyList");
            List<String> ethnicGroupList = (List<String>) personalMergeInfo.get("ethnicGroupList");
            List<String> writeList = (List<String>) personalMergeInfo.get("writeList");
            List<String> notesList = (List<String>) personalMergeInfo.get("notesList");
            List<Map> kinshipList = (List<Map>) personalMergeInfo.get("kinshipList");
            // Employment entries arrive as generic JSON maps. Serializing them and parsing them
            // again with fastjson turns them into PersonalEmployment objects whose getters can be
            // read below.
            List<PersonalEmployment> employmentList = JSON.parseArray(JSON.toJSONString(personalMergeInfo.get("employmentList")), PersonalEmployment.class);
            String front = MergeUtils.getFront(sourceType);
            // The prefix is wrapped in quotes with a trailing %, so the LIKE matches every temp
            // identifier that starts with it. right(max(identifier), 7) then returns the last
            // seven characters of the greatest such identifier.
            front = "'" + front + "%'";
            String sql = "select right(max(identifier), 7) from zsk_personal_temp where identifier like " + front + ";";
            // An aggregate query returns exactly one row, so queryForObject does not fail when
            // nothing matches. In that case maxIdentifier is null, and it is passed as it is to
            // MergeUtils.getIdentifier.
            String maxIdentifier = jdbcTemplate.queryForObject(sql, String.class);
            String sourceId = MergeUtils.getSourceId(sourceType);
            String identifier = MergeUtils.getIdentifier(sourceType, maxIdentifier);
            // The merged person is built twice, as a Personal and as a PersonalTemp, with separate
            // rids but the same sourceId and identifier. mergeType '1' marks both as the product
            // of a merge, while the loop at the end gives each source record '2'.
            Personal personal = new Personal();
            PersonalTemp personalTemp = new PersonalTemp();
            personal.setRid(IdUtils.simpleUUID());
            personal.setSourceType(sourceType);
            personal.setSourceId(sourceId);
            personal.setIdentifier(identifier);
            personal.setPersonalName(personalName);
            personal.setPersonalNameIndex(personalNameIndex);
            personal.setMergeType("1");

            personalTemp.setRid(IdUtils.simpleUUID());
            personalTemp.setSourceType(sourceType);
            personalTemp.setSourceId(sourceId);
            personalTemp.setIdentifier(identifier);
            personalTemp.setPersonalName(personalName);
            personalTemp.setPersonalNameIndex(personalNameIndex);
            personalTemp.setMergeType("1");

            //别名
            String varNameTemp = "";
            // Multi-valued fields are stored twice: joined with ';' on the temp record and as one
            // child row per entry. For example, ['A','B'] gives 'A;B' and two variant-name rows,
            // which is the format getPersonalMergeInfo splits apart again. A null or empty list
            // leaves the field unset and writes no rows.
            if (variantPersonalNameList != null && variantPersonalNameList.size() > 0) {
                if (variantPersonalNameList.size() == 1) {
                    varNameTemp = variantPersonalNameList.get(0);
                } else {
                    varNameTemp = String.join(";", variantPersonalNameList);
                }
                personalTemp.setVariantPersonalName(varNameTemp);
                for (String variantPersonalName : variantPersonalNameList) {
                    PersonalVariantName personalVariantName = new PersonalVariantName();
                    personalVariantName.setRid(IdUtils.simpleUUID());
                    personalVariantName.setSourceType(sourceType);
                    personalVariantName.setSourceId(sourceId);
                    personalVariantName.setIdentifier(identifier);
                    personalVariantName.setVariantPersonalName(variantPersonalName);
                    personalVariantNameMapper.insertPersonalVariantName(personalVariantName);
                }
            }

            //性别
            if (genderList != null && genderList.size() > 0) {
                // Single-valued fields keep only the first list entry and drop the rest, so the
                // order of the caller's list decides which value wins.
                String gender = genderList.get(0);
                personal.setGender(gender);
                personalTemp.setGender(gender);
            }

            //朝代
            if (periodList != null && periodList.size() > 0) {
                String period = periodList.get(0);
                personal.setPeriod(period);
                personalTemp.setPeriod(period);
            }

            //生卒时间
            if (birthDateList != null && birthDateList.size() > 0) {
                String birthDate = birthDateList.get(0);
                personal.setBirthDate(birthDate);
                personalTemp.setBirthDate(birthDate);
            }
            if (deathDateList != null && deathDateList.size() > 0) {
                String deathDate = deathDateList.get(0);
                personal.setDeathDate(deathDate);
                personalTemp.setDeathDate(deathDate);
            }

            //所属国家
            if (nationalityList != null && nationalityList.size() > 0) {
                // Nationality also gets its own child row, built from the same first entry that is
                // set on both person objects.
                String nationality = nationalityList.get(0);
                PersonalNationality personalNationality = new PersonalNationality();
                personalNationality.setRid(IdUtils.simpleUUID());
                personalNationality.setSourceType(sourceType);
                personalNationality.setSourceId(sourceId);
                personalNationality.setIdentifier(identifier);
                personalNationality.setNationality(nationality);
                personalNationalityMapper.insertPersonalNationality(personalNationality);
                personal.setNationality(nationality);
                personalTemp.setNationality(nationality);
            }

            //籍贯
            if (nativePlaceList != null && nativePlaceList.size() > 0) {
                // Native place is written as a child row and set on the temp record, taken from
                // the first list entry like the fields above.
                String nativePlace = nativePlaceList.get(0);
                PersonalNativePlace personalNativePlace = new PersonalNativePlace();
                personalNativePlace.setRid(IdUtils.simpleUUID());
                personalNativePlace.setSourceType(sourceType);
                personalNativePlace.setSourceId(sourceId);
                personalNativePlace.setIdentifier(identifier);
                personalNativePlace.setNativePlace(nativePlace);
                personalNativePlaceMapper.insertPersonalNativePlace(personalNativePlace);
                personalTemp.setNativePlace(nativePlace);
            }

            //民族
            if (ethnicGroupList != null && ethnicGroupList.size() > 0) {
                String ethnicGroup = ethnicGroupList.get(0);
                personal.setEthnicGroup(ethnicGroup);
                personalTemp.setEthnicGroup(ethnicGroup);
            }

            if (kinshipList != null && kinshipList.size() > 0) {
                for (Map kinshipMap : kinshipList) {
                    String kinship = (String) kinshipMap.get("kinship");
                    String kinshipPerson = (String) kinshipMap.get("kinshipPerson");
                    // Entries tagged kinshipType '0' go to the kinship table, and any other tag
                    // goes to the non-kinship table. In the non-kinship case the kinship and
                    // kinshipPerson values are moved into the nonKinship fields.
                    if (kinshipMap.get("kinshipType").equals("0")) {
                        PersonalKinship personalKinship = new PersonalKinship();
                        personalKinship.setRid(IdUtils.simpleUUID());
                        personalKinship.setSourceType(sourceType);
                        personalKinship.setSourceId(sourceId);
                        personalKinship.setIdentifier(identifier);
                        personalKinship.setKinship(kinship);
                        personalKinship.setKinshipPerson(kinshipPerson);
                        personalKinshipMapper.insertPersonalKinship(personalKinship);
                    } else {
                        PersonalNonKinship personalNonKinship = new PersonalNonKinship();
                        personalNonKinship.setRid(IdUtils.simpleUUID());
                        personalNonKinship.setSourceType(sourceType);
                        personalNonKinship.setSourceId(sourceId);
                        personalNonKinship.setIdentifier(identifier);
                        personalNonKinship.setNonKinship(kinship);
                        personalNonKinship.setNonKinshipPerson(kinshipPerson);
                        personalNonKinshipMapper.insertPersonalNonKinship(personalNonKinship);
                    }
                }
            }

            //生平
            String biographyTemp = "";
            // Biographies follow the same rule as variant names: they are joined onto the temp
            // record and written as one row each. The list is read as plain strings.
            if (biographyList != null && biographyList.size() > 0) {
                if (biographyList.size() == 1) {
                    biographyTemp = biographyList.get(0);
                } else {
                    biographyTemp = String.join(";", biographyList);
                }
                personalTemp.setBiography(biographyTemp);
                for (String biography : biographyList) {
                    PersonalBiography personalBiography = new PersonalBiography();
                    personalBiography.setRid(IdUtils.simpleUUID());
                    personalBiography.setSourceType(sourceType);
                    personalBiography.setSourceId(sourceId);
                    personalBiography.setIdentifier(identifier);
                    personalBiography.setBiography(biography);
                    personalBiographyMapper.insertPersonalBiography(personalBiography);
                }
            }

            //任职经历
            if (employmentList != null && employmentList.size() > 0) {
                // A new row is built for each entry so that it gets a fresh rid and the merged
                // identity. Only employTime2, position and organizationAddress are copied from the
                // submitted entry, and any other field it carries is dropped.
                for (PersonalEmployment personalEmployment : employmentList) {
                    PersonalEmployment employment = new PersonalEmployment();
                    employment.setRid(IdUtils.simpleUUID());
                    employment.setSourceType(sourceType);
                    employment.setSourceId(sourceId);
                    employment.setIdentifier(identifier);
                    employment.setEmployTime2(personalEmployment.getEmployTime2());
                    employment.setPosition(personalEmployment.getPosition());
                    employment.setOrganizationAddress(personalEmployment.getOrganizationAddress());
                    personalEmploymentMapper.insertPersonalEmployment(employment);
                }
            }

            //著述
            String writingTemp = "";
            // Writings are joined with ';' onto the temp record and written as one writing row per
            // entry, the same format getPersonalMergeInfo splits apart again.
            if (writeList != null && writeList.size() > 0) {
                if (writeList.size() == 1) {
                    writingTemp = writeList.get(0);
                } else {
                    writingTemp = String.join(";", writeList);
                }
                personalTemp.setWriting(writingTemp);
                for (String write : writeList) {
                    PersonalWriting personalWriting = new PersonalWriting();
                    personalWriting.setRid(IdUtils.simpleUUID());
                    personalWriting.setSourceType(sourceType);
                    personalWriting.setSourceId(sourceId);
                    personalWriting.setIdentifier(identifier);
                    personalWriting.setWriting(write);
                    personalWritingMapper.insertPersonalWriting(personalWriting);
                }
            }

            //注释
            String noteTemp = "";
            // Notes follow the same pattern: joined with ';' on the temp record, plus one notes
            // row each.
            if (notesList != null && notesList.size() > 0) {
                if (notesList.size() == 1) {
                    noteTemp = notesList.get(0);
                } else {
                    noteTemp = String.join(";", notesList);
                }
                personalTemp.setNotes(noteTemp);
                for (String notes : notesList) {
                    PersonalNotes personalNotes = new PersonalNotes();
                    personalNotes.setRid(IdUtils.simpleUUID());
                    personalNotes.setSourceType(sourceType);
                    personalNotes.setSourceId(sourceId);
                    personalNotes.setIdentifier(identifier);
                    personalNotes.setNotes(notes);
                    personalNotesMapper.insertPersonalNotes(personalNotes);
                }
            }

            // 插入main信息
            personalMapper.insertPersonal(personal);
            // 插入临时表
            personalTempMapper.insertPersonalTemp(personalTemp);
            // 修改被合并数据merge_type 为2，merge_num累加数量，插入merge表

            for (String rid : personalTempRidList) {
                // 修改temp
                PersonalTemp updateInfo = personalTempMapper.selectPersonalTempById(rid);
                // Each source temp record is re-read by rid, marked mergeType '2', and has its
                // mergeNum raised by one. For example, a record at 0 becomes 1.
                updateInfo.setMergeType("2");
                updateInfo.setMergeNum(updateInfo.getMergeNum() + 1);
                personalTempMapper.updatePersonalTemp(updateInfo);

                // 修改main
                Personal updatePersonal = personalMapper.selectPersonalBySourceIdAndIdentifier(updateInfo.getSourceId(), updateInfo.getIdentifier());
                updatePersonal.setMergeType("2");
                updatePersonal.setMergeNum(updateInfo.getMergeNum());
                personalMapper.updatePersonal(updatePersonal);

                // 插入merge表
                PersonalMerge personalMerge = new PersonalMerge();
                // 合并目标信息
                personalMerge.setRid(IdUtils.simpleUUID());
                // Each merge row links the new identity (sourceId, identifier) to one source
                // record. refSourceType is set to this merge's own source type, not the source
                // record's.
                personalMerge.setSourceId(sourceId);
                personalMerge.setIdentifier(identifier);
                // 被合并目标信息
                personalMerge.setRefSourceId(updatePersonal.getSourceId());
                personalMerge.setRefSourceIdentifier(updatePersonal.getIdentifier());
                personalMerge.setRefSourceName(updatePersonal.getSourceName());
                personalMerge.setRefSourceType(sourceType);
                personalMergeMapper.insertPersonalMerge(personalMerge);
            }

            // Because of rollbackFor = Exception.class, any exception thrown before this return
            // undoes every insert and update made by this call, including the new person rows.
            return AjaxResult.success();
        } else {
            return AjaxResult.error("ridList 不能为空");
        }
    }

    /**
     * 新增个人临时
     *
     * @param personalTemp 个人临时
     * @return 结果
     */
    @Override
    public int insertPersonalTemp(PersonalTemp personalTemp) {
        // createTime is stamped with the current date just before the insert, replacing any value
        // the caller set.
        personalTemp.setCreateTime(DateUtils.getNowDate());
        return personalTempMapper.insertPersonalTemp(personalTemp);
    }

    /**
     * 修改个人临时
     *
     * @param personalTemp 个人临时
     * @return 结果
     */
    @Override
    public int updatePersonalTemp(PersonalTemp personalTemp) {
        // The object goes straight to the mapper. Unlike insert, no timestamp is set here.
        return personalTempMapper.updatePersonalTemp(personalTemp);
    }

    /**
     * 删除个人临时对象
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deletePersonalTempByIds(String ids) {
        // The ids string is turned into the String array the batch delete takes, using
        // Convert.toStrArray.
        return personalTempMapper.deletePersonalTempByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除个人临时信息
     *
     * @param rid 个人临时ID
     * @return 结果
     */
    @Override
    public int deletePersonalTempById(String rid) {
        // Deletes a single temp record by its own rid, not by sourceId and identifier.
        return personalTempMapper.deletePersonalTempById(rid);
    }

    /**
     * 根据sourceId和identifier查询实体信息
     *
     * @param sourceId   来源ID
     * @param identifier 实体ID
     * @return
     */
    @Override
    public PersonalTemp selectPersonalTempBySourceIdAndIdentifier(String sourceId, String identifier) {
        return personalTempMapper.selectPersonalTempBySourceIdAndIdentifier(sourceId, identifier);
    }

    /**
     * Takes the same sourceId and identifier arguments as the method above but calls the mapper's
     * second query of that name.
     */
    @Override
    public PersonalTemp selectPersonalTempBySourceIdAndIdentifier2(String sourceId, String identifier) {
        return personalTempMapper.selectPersonalTempBySourceIdAndIdentifier2(sourceId, identifier);
    }

    /**
     * 根据查询条件查询返回一个满足条件的记录数
     *
     * @param personalTemp 个人临时
     * @return 结果
     */
    @Override
    public int selectCountByPersonalTemp(PersonalTemp personalTemp) {
        return personalTempMapper.selectCountByPersonalTemp(personalTemp);
    }

    /**
     * 根据查询条件查询返回一个满足条件的列表
     *
     * @param personalTemp 个人临时
     * @param page         页
     * @param rows         行
     * @return 满足条件的分页列表
     */
    @Override
    public List<PersonalTemp> selectPageListTermByPersonalTemp(PersonalTemp personalTemp, Integer page, Integer rows) {
        // The 1-based page number is turned into a row offset. For example, page 3 with 10 rows
        // gives offset 20. Both values are unboxed in the arithmetic, so they must not be null
        // here. Only the nativePlace of the filter object is forwarded.
        return personalTempMapper.selectPageListTermByPersonalTemp(personalTemp.getNativePlace(), (page - 1) * rows, rows);
    }

    /**
     * Forwards the native place text unchanged. The result is a list of strings, not records.
     */
    @Override
    public List<String> selectLenovoNativePlaceForGeoPersonal(String nativePlace) {
        return personalTempMapper.selectLenovoNativePlaceForGeoPersonal(nativePlace);
    }

    /**
     * Forwards the source name unchanged to the mapper's lookup.
     */
    @Override
    public List<PersonalTemp> selectPersonalsBySourceName(String sourceName) {
        return personalTempMapper.selectPersonalsBySourceName(sourceName);
    }

    /**
     * Takes no filter and returns the mapper's list of period strings.
     */
    @Override
    public List<String> selectPeriods() {
        return personalTempMapper.selectPeriods();
    }

    /**
     * All five filters, including the index array, are forwarded unchanged to a single mapper
     * query.
     */
    @Override
    public List<PersonalTemp> selectPersonalList(String personalName, String simplePersonalName, String traditionalPersonalName, String period, String[] personalNameIndexArray) {
        return personalTempMapper.selectPersonalList(personalName, simplePersonalName, traditionalPersonalName, period, personalNameIndexArray);
    }

    //查询年代最大值和最小值
    @Override
    public Map<String, Object> selectMaxAndMinTime() {
        // The result comes back as a map, so callers read its keys as the mapper's query names
        // them.
        return personalTempMapper.selectMaxAndMinTime();
    }

    //根据年代获取条数
    @Override
    public Integer selectCountByTime(String year) {
        // The year is passed as a string, unchanged, and the count is returned boxed.
        return personalTempMapper.selectCountByTime(year);
    }

    //根据年代获取数据
    @Override
    public List<Map<String, Object>> selectPersonalListByTime(String year, String keyword) {
        // The year and keyword are forwarded together, and each row comes back as a column-name
        // map rather than a PersonalTemp.
        return personalTempMapper.selectPersonalListByTime(year, keyword);
    }

    @Override
    public List<PersonalTemp> selectPersonalTempListHome(PersonalTemp personalTemp) {
        // Passes the filter object unchanged to the mapper's home-page list query.
        return personalTempMapper.selectPersonalTempListHome(personalTemp);
    }

    /**
     * 依据sourceId修改删除标识符
     *
     * @param sourceId
     * @param delFlagValue    删除标识符
     * @param delFlagOldValue 旧删除标识符
     * @param updateBy        更新人
     * @param updateTime      更新时间
     * @return
     */
    @Override
    public int updateBatchPersonalTempDelFlagBySourceIdAndDelFlag(String sourceId, String delFlagValue, String delFlagOldValue, String updateBy, Date updateTime) {
        // Arguments are forwarded in declared order, so the new flag value comes before the old
        // one.
        return personalTempMapper.updateBatchPersonalTempDelFlagBySourceIdAndDelFlag(sourceId, delFlagValue, delFlagOldValue, updateBy, updateTime);
    }

    @Override
    public int updateBatchPersonalTempDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlagValue, String delFlagOldValue, String updateBy, Date updateTime) {
        // Same flag change as the method above, narrowed to one identifier within the source.
        return personalTempMapper.updateBatchPersonalTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlagValue, delFlagOldValue, updateBy, updateTime);
    }

    /**
     * 通过sourceId删除信息
     *
     * @param sourceId 来源ID
     * @return 结果
     */
    @Override
    public int deleteBatchPersonalTempBySourceId(String sourceId) {
        // Removes every temp record of the given source in one mapper call.
        return personalTempMapper.deleteBatchPersonalTempBySourceId(sourceId);
    }

    /**
     * 通过source和identifiers删除信息
     *
     * @param sourceId    来源ID
     * @param identifiers 临时表ID数组
     * @return 结果
     */
    @Override
    public int deleteBatchPersonalTempBySourceIdAndIdentifiers(String sourceId, String identifiers) {
        // The identifiers string is converted with Convert.toStrArray, the same way
        // deletePersonalTempByIds converts its ids.
        return personalTempMapper.deleteBatchPersonalTempBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }

    @Override
    public List<PersonalTemp> selectPersonalTempListByIdentifiers(String sourceId, String[] identifiers, String termStr) {
        // Here the identifiers already arrive as an array and are forwarded without conversion,
        // together with the term string.
        return personalTempMapper.selectPersonalTempListByIdentifiers(sourceId, identifiers, termStr);
    }

    /**
     * 更新人物朝代数据
     */
    @Override
    public void updatePersonalPeriodData() {
        // Runs a single mapper update that takes no arguments.
        personalTempMapper.updatePersonalPeriodData();
    }

    @Override
    public List<PersonalTemp> selectPersonalTempListByViewsOrder(Integer viewsOrder) {
        // The ordering value is forwarded unchanged to the mapper.
        return personalTempMapper.selectPersonalTempListByViewsOrder(viewsOrder);
    }

    /**
     * 依据朝代获取人物总数
     *
     * @param personalNameIndex
     * @param personalName
     * @param personalNameSimple
     * @param personalNameTraditional
     * @param period
     * @return
     */
    @Override
    public long selectPersonalListCountByPeriod(String personalNameIndex, String personalName, String personalNameSimple, String personalNameTraditional, String period) {
        // indexArr stays null when the index text is blank, so the mapper receives null rather
        // than an empty array. selectPersonalsByPeriod does the same, so its count and its page
        // see the same filters.
        String[] indexArr = null;
        if (com.gardanex.common.utils.StringUtils.isNotBlank(personalNameIndex)) {
            indexArr = Convert.toStrArray(personalNameIndex);
        }
        return personalTempMapper.selectPersonalListCountByPeriod(indexArr, personalName, personalNameSimple, personalNameTraditional, period);
    }

    /**
     * 获取属于该朝代的详细信息
     *
     * @param personalNameIndex
     * @param personalName
     * @param personalNameSimple
     * @param personalNameTraditional
     * @param period
     * @param page
     * @param rows
     * @return
     */
    @Override
    public List<PersonalTemp> selectPersonalsByPeriod(String personalNameIndex, String personalName, String personalNameSimple, String personalNameTraditional, String period, Integer page, Integer rows) {
        String[] indexArr = null;
        if (com.gardanex.common.utils.StringUtils.isNotBlank(personalNameIndex)) {
            indexArr = Convert.toStrArray(personalNameIndex);
        }
        // A null page or null rows sends a null offset, and rows is passed as it is. Otherwise the
        // 1-based page becomes an offset, so page 2 with 15 rows gives 15.
        return personalTempMapper.selectPersonalsByPeriod(indexArr, personalName, personalNameSimple, personalNameTraditional, period, page == null || rows == null ? null : (page - 1) * rows, rows);
    }

    @Override
    public List<PersonalTemp> selectPersonalTempSuggestList(PersonalTemp personalTemp) {
        // Passes the filter object unchanged to the mapper's suggestion query.
        return personalTempMapper.selectPersonalTempSuggestList(personalTemp);
    }

    /**
     * 依据数据来源和数据来源ID修改个人信息中的数据来源名称
     *
     * @param sourceName 数据来源名称
     * @param sourceId   数据来源ID
     * @param sourceType 数据来源
     * @return 结果
     */
    @Override
    public int updatePersonalTempSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType) {
        // Note the argument order: the new sourceName comes first, followed by the sourceId and
        // sourceType that select the rows.
        return personalTempMapper.updatePersonalTempSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
    }

    /**
     * 依据任职地点查询该地点相关人物
     *
     * @param address 任职地点
     * @return 结果
     */
    @Override
    public List<PersonalTemp> selectPersonTempListByEmployment(String address) {
        // The employment address is forwarded unchanged, and the matching people come back as temp
        // records.
        return personalTempMapper.selectPersonTempListByEmployment(address);
    }
}
