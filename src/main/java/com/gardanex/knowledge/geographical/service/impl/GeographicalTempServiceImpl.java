/*
 * Gives read, write and merge operations over temporary geographical-entity records and their side
 * tables: abbreviations, variant names, azimuths, coordinates, jurisdictions, evolution records
 * and merge links. Most methods hand their arguments straight to GeographicalTempMapper.
 * getGeoMergeInfo gathers the attributes of several temp records into parallel lists as merge
 * suggestions. geographicalMerge reads lists under the same keys. It creates one new merged entity
 * in both the main and temp tables under a freshly generated identifier, writes its child rows,
 * and then marks every source record as merged. All of this runs in one transaction. The paging
 * helpers at the end turn comma-separated index strings into arrays and page numbers into row
 * offsets.
 */
package com.gardanex.knowledge.geographical.service.impl;

import com.alibaba.fastjson.JSON;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.ChineseCharacterUtil;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.knowledge.geographical.domain.Geographical;
import com.gardanex.knowledge.geographical.domain.GeographicalAbbreviate;
import com.gardanex.knowledge.geographical.domain.GeographicalAzimuth;
import com.gardanex.knowledge.geographical.domain.GeographicalCoordinate;
import com.gardanex.knowledge.geographical.domain.GeographicalEvolution;
import com.gardanex.knowledge.geographical.domain.GeographicalJurisdiction;
import com.gardanex.knowledge.geographical.domain.GeographicalMerge;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.geographical.domain.GeographicalVariantName;
import com.gardanex.knowledge.geographical.mapper.GeographicalAbbreviateMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalAzimuthMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalCoordinateMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalEvolutionMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalJurisdictionMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalMergeMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalTempMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalVariantNameMapper;
import com.gardanex.knowledge.geographical.service.IGeographicalTempService;
import com.gardanex.knowledge.group.domain.GroupRelation;
import com.gardanex.knowledge.group.mapper.GroupRelationMapper;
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
 * 地理实体Service业务层处理
 */
@Service
public class GeographicalTempServiceImpl implements IGeographicalTempService 
{
    /**
     * Main data access for the temp table; nearly every method of this service goes through it.
     */
    @Autowired
    private GeographicalTempMapper geographicalTempMapper;
    /**
     * Used only by selectGeographicalGroupDetailTempList to resolve the members of a group.
     */
    @Resource
    private GroupRelationMapper groupRelationMapper;
    /**
     * This mapper and the next several write or read the child rows keyed by identifier;
     * geographicalMerge is their main user.
     */
    @Autowired
    private GeographicalEvolutionMapper geographicalEvolutionMapper;
    @Autowired
    private GeographicalAbbreviateMapper geographicalAbbreviateMapper;
    @Autowired
    private GeographicalVariantNameMapper geographicalVariantNameMapper;
    @Autowired
    private GeographicalMapper geographicalMapper;
    @Autowired
    private GeographicalAzimuthMapper geographicalAzimuthMapper;
    @Autowired
    private GeographicalCoordinateMapper geographicalCoordinateMapper;
    @Autowired
    private GeographicalJurisdictionMapper geographicalJurisdictionMapper;
    @Autowired
    private GeographicalMergeMapper geographicalMergeMapper;
    /**
     * Used only for the raw query that finds the highest existing merged identifier.
     */
    @Resource
    private JdbcTemplate jdbcTemplate;
    /**
     * 查询地理实体
     * 
     * @param rid 地理实体ID
     * @return 地理实体
     */
    @Override
    public GeographicalTemp selectGeographicalTempById(String rid)
    {
        // Returns whatever the mapper returns for this rid, so callers must handle a null result
        // themselves.
        return geographicalTempMapper.selectGeographicalTempById(rid);
    }

    /**
     * 查询地理实体
     *
     * @param sourceId 资源ID
     * @param identifier 标识符
     * @return 地理实体
     */
    @Override
    public GeographicalTemp selectGeographicalTempBySourceIdAndIdentifier(String sourceId,String identifier)
    {
        return geographicalTempMapper.selectGeographicalTempBySourceIdAndIdentifier(sourceId,identifier);
    }

    /**
     * Takes the same sourceId and identifier pair as the lookup above but calls a separate mapper
     * query, so any difference in result lies in that query.
     */
    @Override
    public GeographicalTemp selectGeographicalTempBySourceIdAndIdentifier2(String sourceId,String identifier){
        return geographicalTempMapper.selectGeographicalTempBySourceIdAndIdentifier2(sourceId,identifier);
    };


    /**
     * 查询地理实体列表
     * 
     * @param geographicalTemp 地理实体
     * @return 地理实体
     */
    @Override
    public List<GeographicalTemp> selectGeographicalTempList(GeographicalTemp geographicalTemp)
    {
        // The filter object is passed through unchanged; its non-null fields are interpreted by
        // the mapper.
        return geographicalTempMapper.selectGeographicalTempList(geographicalTemp);
    }

    /***************************admin**************************/
    /**
     * 查询地理实体列表
     *
     * @param geographicalTemp 地理实体
     * @return
     */
    @Override
    public List<GeographicalTemp> selectGeographicalTempListForAdmin(GeographicalTemp geographicalTemp){
        // Separate admin query with the same filter type as selectGeographicalTempList.
        return geographicalTempMapper.selectGeographicalTempListForAdmin(geographicalTemp);
    }

    /**
     * 合并地理实体获取拟合建议信息
     *
     * @param ids 地理实体临时表主键
     * @return
     */
    @Override
    public AjaxResult getGeoMergeInfo(List<String> ids){
        /*根据rid集合查询对应实体*/
        List<GeographicalTemp> tempList=new ArrayList<>();
        // Every id must resolve to a record; the first id that does not aborts the whole call with
        // an error, so a partial suggestion is never returned.
        for (String id : ids) {
            GeographicalTemp geographicalTemp = geographicalTempMapper.selectGeographicalTempById(id);
            if(geographicalTemp!=null){
                tempList.add(geographicalTemp);
            }else {
                return AjaxResult.error("获取实体信息异常");
            }
        }
        if(tempList.size()!=ids.size()){
            return AjaxResult.error("实体数量获取异常");
        }
        // Raw map of ten lists keyed by name; geographicalMerge reads entries under the same key
        // names.
        Map map = new HashMap<>();
        List<String> ridList = new ArrayList<>();
        List<String> nameList = new ArrayList<>();
        List<String> abbrNameList = new ArrayList<>();
        List<String> variantNameList = new ArrayList<>();
        List<String> administrativeLevelList = new ArrayList<>();
        List<String> underJurisdictionList = new ArrayList<>();
        List<Map> startEndTimeList = new ArrayList<>();
        List<Map> geoInfoList = new ArrayList<>();
        List<Map> jurisdictionList = new ArrayList<>();
        List<GeographicalEvolution> evolutionList = new ArrayList<>();
        // Nothing is deduplicated across entities: two records both named "X" give nameList
        // ["X","X"], and the caller chooses among the duplicates.
        for(GeographicalTemp temp:tempList){
            String identifier = temp.getIdentifier();
            ridList.add(temp.getRid());

            if(StringUtils.isNotBlank(temp.getGeographicalName())){
                nameList.add(temp.getGeographicalName());
            }
            GeographicalAbbreviate abbreviate = new GeographicalAbbreviate();
            abbreviate.setIdentifier(identifier);
            // Abbreviations come from the abbreviation side table, matched on identifier alone,
            // not from a field of the temp record.
            List<GeographicalAbbreviate> abbreviateList = geographicalAbbreviateMapper.selectGeographicalAbbreviateList(abbreviate);
            if(abbreviateList!=null && abbreviateList.size()>0){
                for(GeographicalAbbreviate geographicalAbbreviate :abbreviateList){
                    abbrNameList.add(geographicalAbbreviate.getAbbreviatedGeographicalName());
                }
            }
            if(StringUtils.isNotBlank(temp.getVariantGeographicalName())){
                // Variant names are stored ';'-separated in one column and become separate
                // entries. For example, "A;B" gives ["A","B"]; String.split drops trailing
                // empties, so "A;B;" also gives two entries, while "A;;B" keeps an empty middle
                // entry.
                String [] strings = temp.getVariantGeographicalName().split(";");
                for(int i = 0;i<strings.length;i++){
                    variantNameList.add(strings[i]);
                }
            }

            if(StringUtils.isNotBlank(temp.getAdministrativeLevel())){
                administrativeLevelList.add(temp.getAdministrativeLevel());
            }

            if(StringUtils.isNotBlank(temp.getUnderJurisdiction())){
                underJurisdictionList.add(temp.getUnderJurisdiction());
            }

            // A pair is added when either side is non-blank, so one of startTime and endTime may
            // be null or blank inside the map.
            if(StringUtils.isNotBlank(temp.getStartTime()) || StringUtils.isNotBlank(temp.getEndTime())){
               Map timeMap = new HashMap<>();
                timeMap.put("startTime",temp.getStartTime());
                timeMap.put("endTime",temp.getEndTime());
                startEndTimeList.add(timeMap);
            }

            // Same rule as the time pair: azimuth and coordinate travel together in one map even
            // when only one of them is set.
            if(StringUtils.isNotBlank(temp.getAzimuth()) || StringUtils.isNotBlank(temp.getCoordinate())){
                Map infoMap = new HashMap<>();
                infoMap.put("azimuth",temp.getAzimuth());
                infoMap.put("coordinate",temp.getCoordinate());
                geoInfoList.add(infoMap);
            }

            // Each ';'-separated jurisdiction is wrapped in its own one-key map under
            // "jurisdiction" rather than added as a bare string.
            if(StringUtils.isNotBlank(temp.getJurisdiction())){
                String[] strings = temp.getJurisdiction().split(";");
                for(int i = 0;i<strings.length;i++){
                    Map jurisdictionMap = new HashMap<>();
                    jurisdictionMap.put("jurisdiction",strings[i]);
                    jurisdictionList.add(jurisdictionMap);
                }
            }

            GeographicalEvolution evolution = new GeographicalEvolution();
            evolution.setIdentifier(identifier);
            // Evolution rows are matched on identifier alone and added as whole objects, including
            // their own rids and source fields.
            List<GeographicalEvolution> geographicalEvolutionList = geographicalEvolutionMapper.selectGeographicalEvolutionList(evolution);
            if(geographicalEvolutionList!=null && geographicalEvolutionList.size()>0){
                evolutionList.addAll(geographicalEvolutionList);
            }
        }
        map.put("ridList",ridList);
        map.put("variantNameList",variantNameList);
        map.put("nameList",nameList);
        map.put("abbrNameList",abbrNameList);
        map.put("administrativeLevelList",administrativeLevelList);
        map.put("startEndTimeList",startEndTimeList);
        map.put("underJurisdictionList",underJurisdictionList);
        map.put("jurisdictionList",jurisdictionList);
        map.put("geoInfoList",geoInfoList);
        map.put("evolutionList",evolutionList);
        // The map is returned as the success payload; an error result from the loop above carries
        // no data.
        return AjaxResult.success(map);
    }



    /**
     * 合并地理实体
     *
     * @param map 要合并的信息
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult geographicalMerge(Map map){
        /*新增融合后的数据*/
        String sourceType = "330";/*资源类型*/
        // A non-blank merged name is required. Its index is the first character of what
        // ChineseCharacterUtil.getSpells returns for the whole name.
        String name = (String) map.get("name");/*合并后的通用名称*/
        String nameIndex = "";
        if(StringUtils.isNotBlank(name)){
            nameIndex = ChineseCharacterUtil.getSpells(name).substring(0, 1);/*获取属性名称索引值*/
        }else {
            return AjaxResult.error("合并后的通用名称不能为空");
        }
        List<String> ridList = (List<String>) map.get("ridList");/*要合并的资源ID*/
        // A merge needs two or more source rids; a null or single-element list is rejected before
        // anything is written.
        if(ridList==null || ridList.size()<=1){
            return AjaxResult.error("ridList 不能为空");
        }
        List<String> abbrNameList = (List<String>) map.get("abbrNameList");/*合并后的简称*/
        List<String> variantNameList = (List<String>) map.get("variantNameList");/*合并后的异称*/
        List<String> administrativeLevelList = (List<String>) map.get("administrativeLevelList");/*合并后的行政属性*/
        List<Map> startEndTimeList = (List<Map>) map.get("startEndTimeList");/*合并后的开始时间 结束时间*/
        List<String> underJurisdictionList = (List<String>) map.get("underJurisdictionList");/*合并后的隶属关系*/
        List<String> jurisdictionList = (List<String>) map.get("jurisdictionList");/*合并后的管辖范围*/
        List<Map> geoInfoList = (List<Map>) map.get("geoInfoList");/*合并后的方位信息*/
        // The incoming value is generic deserialized JSON, so a fastjson round trip to a string
        // and back turns each element into a GeographicalEvolution.
        List<GeographicalEvolution> evolutionList = JSON.parseArray(JSON.toJSONString(map.get("evolutionList")), GeographicalEvolution.class);/*合并后的沿革地理信息时间*/
        // The prefix from MergeUtils.getFront is quoted and given a trailing % so the LIKE matches
        // every identifier that starts with it.
        String front = MergeUtils.getFront(sourceType);
        front = "'" + front + "%'";
        // max() compares identifiers as strings, and right(..., 7) keeps the last seven characters
        // of the largest one. With no matching row the result is SQL NULL, and maxIdentifier
        // arrives at getIdentifier as null.
        String sql="select right(max(identifier), 7) from zsk_geographical_temp where identifier like "+front+";";
        String maxIdentifier = jdbcTemplate.queryForObject(sql,String.class);
        String sourceId = MergeUtils.getSourceId(sourceType);
        // The new identifier is derived from the source type and the previous maximum. It becomes
        // the shared key that every child row written below carries.
        String identifier = MergeUtils.getIdentifier(sourceType,maxIdentifier);
        // Both records are filled in step by step. The main record is inserted first; the temp
        // record collects the joined strings and is inserted last.
        Geographical geographical = new Geographical();
        GeographicalTemp geographicalTemp = new GeographicalTemp();
        geographical.setRid(IdUtils.simpleUUID());
        geographical.setSourceType(sourceType);
        geographical.setSourceId(sourceId);
        geographical.setIdentifier(identifier);
        geographical.setGeographicalName(name);
        geographical.setGeographicalNameIndex(nameIndex);
        // "1" marks the newly created merged entity; the source records receive "2" in the loop at
        // the end.
        geographical.setMergeType("1");
        geographical.setMergeKnowledgeTotal(ridList.size());
        if(administrativeLevelList!=null && administrativeLevelList.size()>0){
            // Only the first administrative level is kept: ["A","B"] stores "A" on both records.
            geographical.setAdministrativeLevel(administrativeLevelList.get(0));
            geographicalTemp.setAdministrativeLevel(administrativeLevelList.get(0));
        }
        if(startEndTimeList!=null && startEndTimeList.size()>0){
            // Each pass overwrites the previous one, so the last pair wins. For
            // [{1900,1950},{1800,null}], both records end with startTime 1800 and endTime null.
            for (Map map1 : startEndTimeList) {
                String startTime = (String) map1.get("startTime");
                String endTime = (String) map1.get("endTime");
                geographical.setStartTime(startTime);
                geographicalTemp.setStartTime(startTime);
                geographical.setEndTime(endTime);
                geographicalTemp.setEndTime(endTime);
            }
        }
        // The main record goes in before its child rows; the @Transactional rollback covers every
        // insert if a later step throws.
        geographicalMapper.insertGeographical(geographical);

        // Each geoInfo entry produces one azimuth row and one coordinate row, all under the new
        // identifier.
        String aziTemp = "",coordinateTemp="";
        if(geoInfoList!=null && geoInfoList.size()>0){
            for (Map map1 : geoInfoList) {
                String azimuth = (String) map1.get("azimuth");
                String coordinate = (String) map1.get("coordinate");
                GeographicalAzimuth geographicalAzimuth = new GeographicalAzimuth();
                GeographicalCoordinate geographicalCoordinate = new GeographicalCoordinate();
                geographicalAzimuth.setRid(IdUtils.simpleUUID());
                geographicalAzimuth.setSourceType(sourceType);
                geographicalAzimuth.setSourceId(sourceId);
                geographicalAzimuth.setIdentifier(identifier);
                geographicalAzimuth.setAzimuth(azimuth);
                // With several entries each value is prepended along with a ';'. For entries a1
                // then a2, aziTemp goes "" → "a1;" → "a2;a1;". A single entry is stored as the
                // bare value.
                if(geoInfoList.size()==1){
                    aziTemp = azimuth;
                }else {
                    aziTemp = azimuth+";"+aziTemp;
                }

                geographicalAzimuthMapper.insertGeographicalAzimuth(geographicalAzimuth);

                geographicalCoordinate.setRid(IdUtils.simpleUUID());
                geographicalCoordinate.setSourceType(sourceType);
                geographicalCoordinate.setSourceId(sourceId);
                geographicalCoordinate.setIdentifier(identifier);
                geographicalCoordinate.setCoordinate(coordinate);
                if(geoInfoList.size()==1){
                    coordinateTemp = coordinate;
                }else {
                    coordinateTemp = coordinate+";"+coordinateTemp;
                }
                geographicalCoordinateMapper.insertGeographicalCoordinate(geographicalCoordinate);

            }
        }
        String abbrNameTemp = "";
        if(abbrNameList!=null && abbrNameList.size()>0){
            // One element is stored as itself, several are joined as "A;B"; separately, every
            // element also gets its own abbreviation row.
            if(abbrNameList.size()==1){
                abbrNameTemp = abbrNameList.get(0);
            }else {
                abbrNameTemp = String.join(";", abbrNameList);
            }
            for (String s : abbrNameList) {
                GeographicalAbbreviate abbreviate = new GeographicalAbbreviate();
                abbreviate.setRid(IdUtils.simpleUUID());
                abbreviate.setSourceType(sourceType);
                abbreviate.setSourceId(sourceId);
                abbreviate.setIdentifier(identifier);
                abbreviate.setAbbreviatedGeographicalName(s);
                geographicalAbbreviateMapper.insertGeographicalAbbreviate(abbreviate);
            }
        }
        String variantNameTemp = "";
        // Same pattern as the abbreviations: a joined string for the temp record plus one
        // variant-name row per element.
        if(variantNameList!=null && variantNameList.size()>0){
            if(variantNameList.size()==1){
                variantNameTemp = variantNameList.get(0);
            }else {
                variantNameTemp = String.join(";", variantNameList);
            }
            for (String s : variantNameList) {
                GeographicalVariantName variantName = new GeographicalVariantName();
                variantName.setRid(IdUtils.simpleUUID());
                variantName.setSourceType(sourceType);
                variantName.setSourceId(sourceId);
                variantName.setIdentifier(identifier);
                variantName.setVariantGeographicalName(s);
                geographicalVariantNameMapper.insertGeographicalVariantName(variantName);
            }
        }
        String jurisdictionTemp = "";
        // Same pattern again: a joined string for the temp record plus one jurisdiction row per
        // element.
        if(jurisdictionList!=null && jurisdictionList.size()>0){
            if(jurisdictionList.size()==1){
                jurisdictionTemp = jurisdictionList.get(0);
            }else {
                jurisdictionTemp = String.join(";", jurisdictionList);
            }
            for (String s : jurisdictionList) {
                GeographicalJurisdiction jurisdiction = new GeographicalJurisdiction();
                jurisdiction.setRid(IdUtils.simpleUUID());
                jurisdiction.setSourceType(sourceType);
                jurisdiction.setSourceId(sourceId);
                jurisdiction.setIdentifier(identifier);
                jurisdiction.setJurisdiction(s);
                geographicalJurisdictionMapper.insertGeographicalJurisdiction(jurisdiction);
            }
        }

        String underJurisdictionTemp = "";
        // Subordination is kept only as a joined string on the temp record; no separate rows are
        // written, and the main record does not receive it.
        if(underJurisdictionList!=null && underJurisdictionList.size()>0){
            if(underJurisdictionList.size()==1){
                underJurisdictionTemp = underJurisdictionList.get(0);
            }else {
                underJurisdictionTemp = String.join(";", underJurisdictionList);
            }
        }

        if(evolutionList!=null && evolutionList.size()>0){
            // Only evolutionTime2, authorityDocument, evolutionEventType and notes are copied.
            // Each copy gets a fresh rid and the merged entity's source type, sourceId and
            // identifier; any other field of the incoming record is dropped.
            for (GeographicalEvolution evolution : evolutionList) {
                GeographicalEvolution geographicalEvolution = new GeographicalEvolution();
                geographicalEvolution.setRid(IdUtils.simpleUUID());
                geographicalEvolution.setSourceType(sourceType);
                geographicalEvolution.setSourceId(sourceId);
                geographicalEvolution.setIdentifier(identifier);
                geographicalEvolution.setEvolutionTime2(evolution.getEvolutionTime2());
                geographicalEvolution.setAuthorityDocument(evolution.getAuthorityDocument());
                geographicalEvolution.setEvolutionEventType(evolution.getEvolutionEventType());
                geographicalEvolution.setNotes(evolution.getNotes());
                geographicalEvolutionMapper.insertGeographicalEvolution(geographicalEvolution);
            }
        }
        // The temp record gets its own fresh rid, distinct from the main record's. The two are
        // tied only by the shared sourceId and identifier.
        geographicalTemp.setRid(IdUtils.simpleUUID());
        geographicalTemp.setSourceType(sourceType);
        geographicalTemp.setSourceId(sourceId);
        geographicalTemp.setIdentifier(identifier);
        geographicalTemp.setGeographicalName(name);
        geographicalTemp.setGeographicalNameIndex(nameIndex);
        geographicalTemp.setMergeType("1");
        geographicalTemp.setMergeKnowledgeTotal(ridList.size());
        // Only the temp record holds these ';'-joined summaries; the main record relies on the
        // child rows written above.
        geographicalTemp.setAbbreviatedGeographicalName(abbrNameTemp);
        geographicalTemp.setVariantGeographicalName(variantNameTemp);
        geographicalTemp.setJurisdiction(jurisdictionTemp);
        geographicalTemp.setUnderJurisdiction(underJurisdictionTemp);
        geographicalTemp.setAzimuth(aziTemp);
        geographicalTemp.setCoordinate(coordinateTemp);
        geographicalTempMapper.insertGeographicalTemp(geographicalTemp);


        /*更新原资源数据*/
        for (String s : ridList) {
            // Each source is reloaded and flagged "2" with mergeNum raised by one. Then its main
            // record, found through the temp record's sourceId and identifier, gets the same
            // update. A null from either lookup throws, which rolls back the whole merge,
            // including the new entity.
            GeographicalTemp temp = geographicalTempMapper.selectGeographicalTempById(s);
            temp.setMergeType("2");
            temp.setMergeNum(temp.getMergeNum()+1);
            geographicalTempMapper.updateGeographicalTemp(temp);
            Geographical geographical1 = geographicalMapper.selectGeographicalBySourceIdAndIdentifier(temp.getSourceId(), temp.getIdentifier());
            geographical1.setMergeType("2");
            geographical1.setMergeNum(geographical1.getMergeNum()+1);
            geographicalMapper.updateGeographical(geographical1);
            // One link row per source, pointing from the new identifier to the source's sourceId
            // and identifier. refSourceType takes the merged source type rather than a value read
            // from the source record.
            GeographicalMerge merge = new GeographicalMerge();
            merge.setRid(IdUtils.simpleUUID());
            merge.setSourceId(sourceId);
            merge.setIdentifier(identifier);
            merge.setRefSourceId(geographical1.getSourceId());
            merge.setRefSourceIdentifier(geographical1.getIdentifier());
            merge.setRefSourceName(geographical1.getSourceName());
            merge.setRefSourceType(sourceType);
            geographicalMergeMapper.insertGeographicalMerge(merge);
        }
        return AjaxResult.success();
    }

    /**
     * 查找地理实体组创建详细列表
     *
     * @param geographicalTemp 地理实体
     * @return 地理实体
     */
    @Override
    public List<GeographicalTemp> selectGeographicalGroupDetailTempList(GeographicalTemp geographicalTemp){
        // The rid of the argument is used as the group rid. Each relation is resolved to a temp
        // record by sourceId and identifier, in relation order. Null lookups are added as-is, and
        // a group without relations yields an empty list.
        String rid = geographicalTemp.getRid();
        GroupRelation relation = new GroupRelation();
        relation.setGroupRid(rid);
        List<GroupRelation> groupRelationList = groupRelationMapper.selectGroupRelationList(relation);
        List<GeographicalTemp> list = new ArrayList<>();
        if(groupRelationList!=null && groupRelationList.size()>0){
            for (GroupRelation groupRelation : groupRelationList) {
                String sourceId = groupRelation.getSourceId();
                String identifier = groupRelation.getIdentifier();
                GeographicalTemp temp = geographicalTempMapper.selectGeographicalTempBySourceIdAndIdentifier(sourceId,identifier);
                list.add(temp);
            }
        }
        return list;
    };


    /**
     * 新增地理实体
     * 
     * @param geographicalTemp 地理实体
     * @return 结果
     */
    @Override
    public int insertGeographicalTemp(GeographicalTemp geographicalTemp)
    {
        // createTime is always stamped here, overwriting any value the caller set.
        geographicalTemp.setCreateTime(DateUtils.getNowDate());
        return geographicalTempMapper.insertGeographicalTemp(geographicalTemp);
    }

    /**
     * 修改地理实体
     * 
     * @param geographicalTemp 地理实体
     * @return 结果
     */
    @Override
    public int updateGeographicalTemp(GeographicalTemp geographicalTemp)
    {
        return geographicalTempMapper.updateGeographicalTemp(geographicalTemp);
    }

    /**
     * 批量删除地理实体
     * 
     * @param ids 需要删除的地理实体ID
     * @return 结果
     */
    @Override
    public int deleteGeographicalTempByIds(String ids)
    {
        // The ids string is converted into an array by Convert.toStrArray before the batch delete.
        return geographicalTempMapper.deleteGeographicalTempByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除地理实体信息
     * 
     * @param rid 地理实体ID
     * @return 结果
     */
    @Override
    public int deleteGeographicalTempById(String rid)
    {
        return geographicalTempMapper.deleteGeographicalTempById(rid);
    }

    /**
     * 查询地理实体数量
     * @param geographicalTemp
     * @return
     */
    @Override
    public int selectCountByGeographicalTemp(GeographicalTemp geographicalTemp){
        // Count counterpart of the list query; the mapper decides which fields of the argument
        // filter.
        return geographicalTempMapper.selectCountByGeographicalTemp(geographicalTemp);
    };


    /**********************web开放接口*********************/
    /**
     * 浏览器-开放中心我的地理实体-地理属性-地理实体-地理属性树
     *
     * @return
     */
    @Override
    public List<String> selectAdministrativeLevel(){
        // Feeds the attribute tree with the administrative levels the mapper returns.
        return geographicalTempMapper.selectAdministrativeLevel();
    };

    /**
     * 浏览器-开放中心我的地理实体-地理属性-地理实体-地理属性树详情
     * @param indexs
     * @return
     */
    @Override
    public List<GeographicalTemp> selectByLevelAndIndexs(String level, List<String> indexs){
        // level and the index list are forwarded unchanged; the mapper decides how an empty index
        // list is treated.
        return geographicalTempMapper.selectByLevelAndIndexs(level,indexs);
    };

    /*******************移动端接口*********************/
    /**
     * 查询时间最大最小值
     *
     * @return
     */
    @Override
    public Map<String,Object> selectMaxAndMinTime(){
        // The map's keys come from the mapper's result columns.
        return geographicalTempMapper.selectMaxAndMinTime();
    };

    /*****************移动端地理时序地图**********************/
    /**
     * 根据年份查询数量
     *
     * @return
     */
    @Override
    public Integer selectCountByTime(String year){
        // The year string is forwarded as-is; the return type is boxed and may be null.
        return geographicalTempMapper.selectCountByTime(year);
    };

    /**
     * 地理时序地图建议列表
     *
     * @param
     * @return
     */
    @Override
    public List<Map<String,Object>> selectGeographicalListByTime(String time, String geographicalName){
        // Both filters are forwarded unchanged, and each row comes back as a column-to-value map.
        return geographicalTempMapper.selectGeographicalListByTime(time,geographicalName);
    };

    /**
     * 查询列表
     *
     * @param geographicalTemp 地理实体
     * @return 地理实体集合
     */
    @Override
    public List<GeographicalTemp> selectGeographicalTempListHome(GeographicalTemp geographicalTemp){
        return geographicalTempMapper.selectGeographicalTempListHome(geographicalTemp);
    };


    @Override
    public List<GeographicalTemp> selectGeographicalTempListByEvolution(GeographicalTemp geographicalTemp){
        return geographicalTempMapper.selectGeographicalTempListByEvolution(geographicalTemp);
    }

    @Override
    public int updateBatchGeographicalTempDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Arguments go through unchanged; the mapper's query applies delFlag, oldDelFlag and the
        // audit fields.
        return geographicalTempMapper.updateBatchGeographicalTempDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
    }

    @Override
    public int updateBatchGeographicalTempDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        return geographicalTempMapper.updateBatchGeographicalTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
    }

    @Override
    public int deleteBatchGeographicalTempBySourceId(String sourceId){
        // Batch delete scoped to one sourceId.
        return geographicalTempMapper.deleteBatchGeographicalTempBySourceId(sourceId);
    }

    @Override
    public int deleteBatchGeographicalTempBySourceIdAndIdentifiers(String sourceId, String identifiers){
        // Same conversion as deleteGeographicalTempByIds, but the batch delete is limited to the
        // given sourceId.
        return geographicalTempMapper.deleteBatchGeographicalTempBySourceIdAndIdentifiers(sourceId,Convert.toStrArray(identifiers));
    }

    @Override
    public List<GeographicalTemp> selectGeographicalTempListByIdentifiers(String sourceId,String[] identifiers,String filter){
        // The identifiers array and the filter string are forwarded unchanged.
        return geographicalTempMapper.selectGeographicalTempListByIdentifiers(sourceId,identifiers,filter);
    }

    /**
     * 按地理名获取列表
     *
     * @param geographicalTemp 地理实体
     * @return 地理实体集合
     */
    @Override
    public List<GeographicalTemp> selectByGeographicalName(GeographicalTemp geographicalTemp){
        List<GeographicalTemp> resultList = new ArrayList<>();
        // These two flags are written onto the caller's object, which is then reused as the
        // filter, so the caller sees them afterwards.
        geographicalTemp.setDelFlag("0");
        geographicalTemp.setIsRelease("0");
        List<GeographicalTemp> geographicalTemps = geographicalTempMapper.selectGeographicalTempList(geographicalTemp);
        for(GeographicalTemp temp : geographicalTemps){
            GeographicalEvolution evolution = new GeographicalEvolution();
            evolution.setSourceId(temp.getSourceId());
            evolution.setIdentifier(temp.getIdentifier());
            // One count query per candidate, matched on both sourceId and identifier. Only records
            // with at least one evolution row are kept, in mapper order.
            int count = geographicalEvolutionMapper.selectGeographicalEvolutionCount(evolution);
            if(count>0){
                resultList.add(temp);
            }
        }
        return resultList;
    };

    /**
     * 关注量、完整度排序
     *
     * @param index
     * @return List<GeographicalTemp>集合
     */
    @Override
    public List<GeographicalTemp> selectGeographicalTempListByViewsOrder(Integer index){
        // index is forwarded unchanged; the mapper decides how it selects the sort.
        return geographicalTempMapper.selectGeographicalTempListByViewsOrder(index);
    };

    @Override
    public List<GeographicalTemp> selectGeoNameList(Map<String, Object> param) {
        // The parameter map is forwarded unchanged to the mapper.
        return geographicalTempMapper.selectGeoNameList(param);
    }

    @Override
    public int selectHistoryEventPlacesCount(String geographicalNameIndex) {
        // A blank index string is passed as null; otherwise it is split on commas, so "A,B"
        // becomes ["A","B"].
        return geographicalTempMapper.selectHistoryEventPlacesCount((!StringUtils.isNotBlank(geographicalNameIndex))?null:geographicalNameIndex.split(","));
    }

    @Override
    public List<GeographicalTemp> selectHistoryEventPlaces(String geographicalNameIndex, Integer page, Integer rows) {
        // page is 1-based: offset = (page-1)*rows, so page 3 with rows 10 starts at row 20. Null
        // page or rows throws on unboxing.
        return geographicalTempMapper.selectHistoryEventPlaces((!StringUtils.isNotBlank(geographicalNameIndex))?null:geographicalNameIndex.split(","),(page-1)*rows,rows);
    }

    @Override
    public int chronicleOrgPlacesCount(String geographicalNameIndex) {
        // Same conversion of the index string as the count above, for the chronicle-organization
        // query.
        return geographicalTempMapper.chronicleOrgPlacesCount((!StringUtils.isNotBlank(geographicalNameIndex))?null:geographicalNameIndex.split(","));
    }

    @Override
    public List<GeographicalTemp> chronicleOrgPlaces(String geographicalNameIndex, Integer page, Integer rows) {
        // Same offset arithmetic as selectHistoryEventPlaces.
        return geographicalTempMapper.chronicleOrgPlaces((!StringUtils.isNotBlank(geographicalNameIndex))?null:geographicalNameIndex.split(","),(page-1)*rows,rows);
    }

    @Override
    public int selectProductSpecialPlacesCount(String geographicalNameIndex) {
        // Uses the commons-lang3 isNotBlank check directly: null, empty and whitespace-only
        // strings all become null.
        return geographicalTempMapper.selectProductSpecialPlacesCount((!org.apache.commons.lang3.StringUtils.isNotBlank(geographicalNameIndex))?null:geographicalNameIndex.split(","));
    }

    @Override
    public List<GeographicalTemp> selectProductSpecialPlaces(String geographicalNameIndex, Integer page, Integer rows) {
        // Same null-or-split rule and (page-1)*rows offset as the other paged queries.
        return geographicalTempMapper.selectProductSpecialPlaces((!org.apache.commons.lang3.StringUtils.isNotBlank(geographicalNameIndex))?null:geographicalNameIndex.split(","),(page-1)*rows,rows);
    }

    @Override
    public List<GeographicalTemp> selectGeographicalTempSuggestList(GeographicalTemp geographicalTemp){
        // The suggestion query receives the filter object unchanged.
        return geographicalTempMapper.selectGeographicalTempSuggestList(geographicalTemp);
    }

    @Override
    public int updateGeographicalTempSourceNameBySourceIdAndSourceType(String sourceName,String sourceId,String sourceType){
        // Renames the source for rows matching both sourceId and sourceType; returns the mapper's
        // result.
        return geographicalTempMapper.updateGeographicalTempSourceNameBySourceIdAndSourceType(sourceName,sourceId,sourceType);
    }
}
