package com.gardanex.book.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.book.domain.BookGeographical;
import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.service.IBookGeographicalService;
import com.gardanex.book.service.IBookPropertiesService;
import com.gardanex.book.service.IKnowledgeService;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.knowledge.geographical.domain.Geographical;
import com.gardanex.knowledge.geographical.domain.GeographicalAbbreviate;
import com.gardanex.knowledge.geographical.domain.GeographicalAzimuth;
import com.gardanex.knowledge.geographical.domain.GeographicalCoordinate;
import com.gardanex.knowledge.geographical.domain.GeographicalEvolution;
import com.gardanex.knowledge.geographical.domain.GeographicalJurisdiction;
import com.gardanex.knowledge.geographical.domain.GeographicalSubjection;
import com.gardanex.knowledge.geographical.domain.GeographicalVariantName;
import com.gardanex.knowledge.geographical.service.IGeographicalAbbreviateService;
import com.gardanex.knowledge.geographical.service.IGeographicalAzimuthService;
import com.gardanex.knowledge.geographical.service.IGeographicalCoordinateService;
import com.gardanex.knowledge.geographical.service.IGeographicalEvolutionService;
import com.gardanex.knowledge.geographical.service.IGeographicalJurisdictionService;
import com.gardanex.knowledge.geographical.service.IGeographicalService;
import com.gardanex.knowledge.geographical.service.IGeographicalSubjectionService;
import com.gardanex.knowledge.geographical.service.IGeographicalVariantNameService;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("bookKnowledgeServiceImpl")
public class BookKnowledgeServiceImpl implements IKnowledgeService {
    @Autowired
    private IGeographicalService geographicalService;

    @Autowired
    IBookPropertiesService bookPropertiesService;

    @Autowired
    IGeographicalAbbreviateService geographicalAbbreviateService;

    @Autowired
    IGeographicalEvolutionService geographicalEvolutionService;

    @Autowired
    IGeographicalAzimuthService geographicalAzimuthService;
    @Autowired
    IGeographicalCoordinateService geographicalCoordinateService;
    @Autowired
    IGeographicalJurisdictionService geographicalJurisdictionService;
    @Autowired
    IGeographicalSubjectionService geographicalSubjectionService;
    @Autowired
    IGeographicalVariantNameService geographicalVariantNameService;

    @Autowired
    IBookGeographicalService bookGeographicalService;

    @Override
    public void addOrUpdateGeographical(JSONObject jsonObject) {
        JSONObject baseData = jsonObject.getJSONObject ( "baseData" );
        String sourceId = baseData.getString ( "sourceId" );//书标识id
        String pzIdentifier = baseData.getString ( "pzIdentifier" );//识别码（从书中引用）
        String rid = baseData.getString ( "rid" );//从rid获取记录，判断是否为新增
        String geographicalName =baseData.getString ( "geographicalName" );//空间地理名称
        String geographicalNameIndex = baseData.getString ( "geographicalNameIndex" );//空间地理名称索引
        String startTime = baseData.getString ( "startTime" );//开始时间
        String fmtStartTime = baseData.getString ( "fmtStartTime" );//开始时间
        String endTime =baseData.getString ( "endTime" );//结束时间
        String fmtEndTime =baseData.getString ( "fmtEndTime" );//结束时间
        String administrativeLevel =baseData.getString ( "administrativeLevel" );//行政级别
        boolean isInsert=false;//该地理是否为新增；非新增且某类子数据为空时，删除其原有数据
        Geographical geographical;
        if(org.apache.commons.lang3.StringUtils.isNotEmpty ( rid )){
            geographical = geographicalService.selectGeographicalById ( rid );
        }else{
            geographical = new Geographical();
            geographical.setRid ( IdUtils.simpleUUID () );
            geographical.setStartTimeRole ( "C.E." );
            geographical.setEndTimeRole ( "C.E." );
            //按书标识生成下一个地理识别码
            String maxIdentifier = geographicalService.selectMaxIdentifierBySourceId ( sourceId );
            if(org.apache.commons.lang3.StringUtils.isEmpty ( maxIdentifier )){
                maxIdentifier=sourceId+"DM00001";
            }else{
                maxIdentifier=sourceId+"DM"+String.format("%05d",Integer.valueOf ( Integer.valueOf ( maxIdentifier.replace ( sourceId+"DM", "" ))+1));
            }
            geographical.setIdentifier (maxIdentifier );
            geographical.setSourceId ( sourceId );
            BookProperties bookProperties = new BookProperties();
            bookProperties.setSourceId ( sourceId );
            String sourceName =  bookPropertiesService.selectBookPropertiesList ( bookProperties ).get ( 0 ).getTitle ();
            geographical.setSourceName ( sourceName );
            geographical.setSourceType ( "100" );
        }

        geographical.setGeographicalName ( geographicalName );
        geographical.setGeographicalNameIndex ( geographicalNameIndex );
        geographical.setStartTime ( startTime );
        geographical.setFmtStartTime ( fmtStartTime );
        geographical.setEndTime ( endTime );
        geographical.setFmtEndTime ( fmtEndTime );
        geographical.setAdministrativeLevel ( administrativeLevel );

        if(org.apache.commons.lang3.StringUtils.isNotEmpty ( rid )){//若rid不为空，说明直接修改即可
            geographicalService.updateGeographical ( geographical );
        }else{//否则新增
            geographicalService.insertGeographical ( geographical );
            isInsert=true;
        }

        if(org.apache.commons.lang3.StringUtils.isNotEmpty ( pzIdentifier )&&isInsert==true){
            //新增书与实体关系
            BookGeographical bookGeographical = new BookGeographical();
            bookGeographical.setRid ( IdUtils.simpleUUID () );
            bookGeographical.setBookSourceId (sourceId );
            bookGeographical.setIdentifier ( pzIdentifier );
            bookGeographical.setGeographicalName ( geographical.getGeographicalName () );
            bookGeographical.setRefSourceIdentifier ( geographical.getIdentifier () );
            bookGeographical.setRefSourceType ( "DM" );
            bookGeographicalService.insertBookGeographical ( bookGeographical );
        }


        JSONArray abbreviates = jsonObject.getJSONArray ( "abbreviate" );
        for (int i = 0; i < abbreviates.size(); i++) {
            JSONObject abbreviate = abbreviates.getJSONObject ( i );
            String abbreviateRid = abbreviate.getString ( "rid" );
            String abbreviatedGeographicalName = abbreviate.getString ( "abbreviatedGeographicalName" );
            if(org.apache.commons.lang3.StringUtils.isNotEmpty ( abbreviateRid )){
                GeographicalAbbreviate geographicalAbbreviate = geographicalAbbreviateService.selectGeographicalAbbreviateById ( abbreviateRid );
                geographicalAbbreviate.setAbbreviatedGeographicalName ( abbreviatedGeographicalName );
                geographicalAbbreviateService.updateGeographicalAbbreviate ( geographicalAbbreviate );
            }else{
                GeographicalAbbreviate geographicalAbbreviate = new GeographicalAbbreviate();
                geographicalAbbreviate.setRid ( IdUtils.simpleUUID () );
                geographicalAbbreviate.setIdentifier ( geographical.getIdentifier () );
                geographicalAbbreviate.setSourceId ( sourceId );
                geographicalAbbreviate.setSourceType ( "100" );
                geographicalAbbreviate.setAbbreviatedGeographicalName ( abbreviatedGeographicalName );
                geographicalAbbreviateService.insertGeographicalAbbreviate ( geographicalAbbreviate );
            }

        }
        if(isInsert==false&&abbreviates.size()==0){
            GeographicalAbbreviate geographicalAbbreviate = new GeographicalAbbreviate();
            geographicalAbbreviate.setIdentifier ( geographical.getIdentifier () );
            List<GeographicalAbbreviate> geographicalAbbreviates =  geographicalAbbreviateService.selectGeographicalAbbreviateList ( geographicalAbbreviate );
            geographicalAbbreviates.forEach ( eve->{
                geographicalAbbreviateService.deleteGeographicalAbbreviateById ( eve.getRid () );
            } );
        }

        JSONArray azimuths = jsonObject.getJSONArray ( "azimuth" );
        for (int i = 0; i < azimuths.size(); i++) {
            JSONObject abbreviate = azimuths.getJSONObject ( i );
            String azimuthRid = abbreviate.getString ( "rid" );
            String azimuthStr = abbreviate.getString ( "azimuth" );
            if(org.apache.commons.lang3.StringUtils.isNotEmpty ( azimuthRid )){
                GeographicalAzimuth geographicalAzimuth = geographicalAzimuthService.selectGeographicalAzimuthById ( azimuthRid );
                geographicalAzimuth.setAzimuth ( azimuthStr );
                geographicalAzimuthService.updateGeographicalAzimuth ( geographicalAzimuth );
            }else{
                GeographicalAzimuth geographicalAzimuth = new GeographicalAzimuth();
                geographicalAzimuth.setRid ( IdUtils.simpleUUID () );
                geographicalAzimuth.setIdentifier ( geographical.getIdentifier () );
                geographicalAzimuth.setSourceId ( sourceId );
                geographicalAzimuth.setSourceType ( "100" );
                geographicalAzimuth.setAzimuth ( azimuthStr );
                geographicalAzimuthService.insertGeographicalAzimuth ( geographicalAzimuth );
            }

        }
        if(isInsert==false&&azimuths.size()==0){
            GeographicalAzimuth geographicalAzimuth = new GeographicalAzimuth();
            geographicalAzimuth.setIdentifier ( geographical.getIdentifier () );
            List<GeographicalAzimuth> geographicalAzimuthList =  geographicalAzimuthService.selectGeographicalAzimuthList ( geographicalAzimuth );
            geographicalAzimuthList.forEach ( eve->{
                geographicalAzimuthService.deleteGeographicalAzimuthById ( eve.getRid () );
            } );
        }


        JSONArray coordinates = jsonObject.getJSONArray ( "coordinate" );
        for (int i = 0; i < coordinates.size(); i++) {
            JSONObject abbreviate = coordinates.getJSONObject ( i );
            String azimuthRid = abbreviate.getString ( "rid" );
            String coordinateStr = abbreviate.getString ( "coordinate" );
            if(org.apache.commons.lang3.StringUtils.isNotEmpty ( azimuthRid )){
                GeographicalCoordinate geographicalCoordinate = geographicalCoordinateService.selectGeographicalCoordinateById ( azimuthRid );
                geographicalCoordinate.setCoordinate ( coordinateStr );
                geographicalCoordinateService.updateGeographicalCoordinate ( geographicalCoordinate );
            }else{
                GeographicalCoordinate geographicalCoordinate = new GeographicalCoordinate ();
                geographicalCoordinate.setRid ( IdUtils.simpleUUID () );
                geographicalCoordinate.setIdentifier ( geographical.getIdentifier () );
                geographicalCoordinate.setSourceId ( sourceId );
                geographicalCoordinate.setSourceType ( "100" );
                geographicalCoordinate.setCoordinate ( coordinateStr );
                geographicalCoordinateService.insertGeographicalCoordinate ( geographicalCoordinate );
            }
        }
        if(isInsert==false&&coordinates.size()==0){
            GeographicalCoordinate geographicalCoordinate = new GeographicalCoordinate ();
            geographicalCoordinate.setIdentifier ( geographical.getIdentifier () );
            List<GeographicalCoordinate> geographicalCoordinateList =  geographicalCoordinateService.selectGeographicalCoordinateList ( geographicalCoordinate );
            geographicalCoordinateList.forEach ( eve->{
                geographicalCoordinateService.deleteGeographicalCoordinateById ( eve.getRid () );
            } );
        }


        JSONArray evolutions = jsonObject.getJSONArray ( "evolution" );

        for (int i = 0; i < evolutions.size(); i++) {
            JSONObject abbreviate = evolutions.getJSONObject ( i );
            String evolutionRid = abbreviate.getString ( "rid" );
            String evolutionTime = abbreviate.getString ( "evolutionTime" );
            String evolutionTime2 = abbreviate.getString ( "evolutionTime2" );
            String evolutionEventType = abbreviate.getString ( "evolutionEventType" );
            String notes = abbreviate.getString ( "notes" );
            GeographicalEvolution geographicalEvolution;
            if(org.apache.commons.lang3.StringUtils.isNotEmpty ( evolutionRid )){
                geographicalEvolution = geographicalEvolutionService.selectGeographicalEvolutionById ( evolutionRid );
            }else{
                geographicalEvolution=new GeographicalEvolution();
                geographicalEvolution.setRid ( IdUtils.simpleUUID () );
                geographicalEvolution.setIdentifier ( geographical.getIdentifier () );
                geographicalEvolution.setSourceId ( sourceId );
                geographicalEvolution.setSourceType ( "100" );
                geographicalEvolution.setEvolutionTimeRole ( "C.E." );
            }
            geographicalEvolution.setEvolutionTime ( evolutionTime );
            geographicalEvolution.setEvolutionTime2 ( evolutionTime2 );
            geographicalEvolution.setEvolutionEventType ( evolutionEventType );
            geographicalEvolution.setNotes ( notes );
            if(org.apache.commons.lang3.StringUtils.isNotEmpty ( evolutionRid )){
                geographicalEvolutionService.updateGeographicalEvolution ( geographicalEvolution );
            }else{
                geographicalEvolutionService.insertGeographicalEvolution ( geographicalEvolution );
            }

        }
        if(isInsert==false&&evolutions.size()==0){
            GeographicalEvolution geographicalEvolution = new GeographicalEvolution ();
            geographicalEvolution.setIdentifier ( geographical.getIdentifier () );
            List<GeographicalEvolution> geographicalEvolutionList =  geographicalEvolutionService.selectGeographicalEvolutionList ( geographicalEvolution );
            geographicalEvolutionList.forEach ( eve->{
                geographicalEvolutionService.deleteGeographicalEvolutionById ( eve.getRid () );
            } );
        }

        JSONArray jurisdictions = jsonObject.getJSONArray ( "jurisdiction" );
        for (int i = 0; i < jurisdictions.size(); i++) {
            JSONObject jurisdiction = jurisdictions.getJSONObject ( i );
            String jurisdictionRid = jurisdiction.getString ( "rid" );
            String jurisdictionStr = jurisdiction.getString ( "jurisdiction" );
            if(org.apache.commons.lang3.StringUtils.isNotEmpty ( jurisdictionRid )){
                GeographicalJurisdiction geographicalJurisdiction = geographicalJurisdictionService.selectGeographicalJurisdictionById ( jurisdictionRid );
                geographicalJurisdiction.setJurisdiction ( jurisdictionStr );
                geographicalJurisdictionService.updateGeographicalJurisdiction ( geographicalJurisdiction );
            }else{
                GeographicalJurisdiction geographicalJurisdiction = new GeographicalJurisdiction ();
                geographicalJurisdiction.setRid ( IdUtils.simpleUUID () );
                geographicalJurisdiction.setIdentifier ( geographical.getIdentifier () );
                geographicalJurisdiction.setSourceId ( sourceId );
                geographicalJurisdiction.setSourceType ( "100" );
                geographicalJurisdiction.setJurisdiction ( jurisdictionStr );
                geographicalJurisdictionService.insertGeographicalJurisdiction ( geographicalJurisdiction );
            }
        }
        if(isInsert==false&&jurisdictions.size()==0){
            GeographicalJurisdiction geographicalJurisdiction = new GeographicalJurisdiction ();
            geographicalJurisdiction.setIdentifier ( geographical.getIdentifier () );
            List<GeographicalJurisdiction> geographicalJurisdictionList =  geographicalJurisdictionService.selectGeographicalJurisdictionList ( geographicalJurisdiction );
            geographicalJurisdictionList.forEach ( eve->{
                geographicalJurisdictionService.deleteGeographicalJurisdictionById ( eve.getRid () );
            } );
        }

        JSONArray subjections = jsonObject.getJSONArray ( "subjection" );
        for (int i = 0; i < subjections.size(); i++) {
            JSONObject jurisdiction = subjections.getJSONObject ( i );
            String underJurisdictionStrRid = jurisdiction.getString ( "rid" );
            String underJurisdictionStr = jurisdiction.getString ( "underJurisdiction" );
            if(org.apache.commons.lang3.StringUtils.isNotEmpty ( underJurisdictionStrRid )){
                GeographicalSubjection geographicalSubjection = geographicalSubjectionService.selectGeographicalSubjectionById ( underJurisdictionStrRid );
                geographicalSubjection.setUnderJurisdiction ( underJurisdictionStr );
                geographicalSubjectionService.updateGeographicalSubjection ( geographicalSubjection );
            }else{
                GeographicalSubjection geographicalSubjection = new GeographicalSubjection ();
                geographicalSubjection.setRid ( IdUtils.simpleUUID () );
                geographicalSubjection.setIdentifier ( geographical.getIdentifier () );
                geographicalSubjection.setSourceId ( sourceId );
                geographicalSubjection.setSourceType ( "100" );
                geographicalSubjection.setUnderJurisdiction ( underJurisdictionStr );
                geographicalSubjectionService.insertGeographicalSubjection ( geographicalSubjection );
            }
        }
        if(isInsert==false&&subjections.size()==0){
            GeographicalSubjection geographicalSubjection = new GeographicalSubjection ();
            geographicalSubjection.setIdentifier ( geographical.getIdentifier () );
            List<GeographicalSubjection> geographicalSubjectionList =  geographicalSubjectionService.selectGeographicalSubjectionList ( geographicalSubjection );
            geographicalSubjectionList.forEach ( eve->{
                geographicalSubjectionService.deleteGeographicalSubjectionById ( eve.getRid () );
            } );
        }

        JSONArray variantNames = jsonObject.getJSONArray ( "variantName" );
        for (int i = 0; i < variantNames.size(); i++) {
            JSONObject jurisdiction = variantNames.getJSONObject ( i );
            String underJurisdictionStrRid = jurisdiction.getString ( "rid" );
            String geographicalNameStr = jurisdiction.getString ( "geographicalName" );
            String geographicalType = jurisdiction.getString ( "geographicalNameType" );
            if(org.apache.commons.lang3.StringUtils.isNotEmpty ( underJurisdictionStrRid )){
                GeographicalVariantName geographicalVariantName = geographicalVariantNameService.selectGeographicalVariantNameById ( underJurisdictionStrRid );
                geographicalVariantName.setVariantGeographicalName ( geographicalNameStr );
                geographicalVariantName.setVariantGeographicalNameType(geographicalType);
                geographicalVariantNameService.updateGeographicalVariantName ( geographicalVariantName );
            }else{
                GeographicalVariantName geographicalVariantName = new GeographicalVariantName ();
                geographicalVariantName.setRid ( IdUtils.simpleUUID () );
                geographicalVariantName.setIdentifier ( geographical.getIdentifier () );
                geographicalVariantName.setSourceId ( sourceId );
                geographicalVariantName.setSourceType ( "100" );
                geographicalVariantName.setVariantGeographicalName ( geographicalNameStr );
                geographicalVariantName.setVariantGeographicalNameType(geographicalType);
                geographicalVariantNameService.insertGeographicalVariantName ( geographicalVariantName );
            }
        }
        if(isInsert==false&&variantNames.size()==0){
            GeographicalVariantName geographicalVariantName = new GeographicalVariantName ();
            geographicalVariantName.setIdentifier ( geographical.getIdentifier () );
            List<GeographicalVariantName> geographicalVariantNameList =  geographicalVariantNameService.selectGeographicalVariantNameList ( geographicalVariantName );
            geographicalVariantNameList.forEach ( eve->{
                geographicalVariantNameService.deleteGeographicalVariantNameById ( eve.getRid () );
            } );
        }


    }
}
