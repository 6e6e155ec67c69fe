package com.gardanex.newspaper.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import com.gardanex.newspaper.domain.NewspaperGeographical;
import com.gardanex.newspaper.domain.NewspaperProperties;
import com.gardanex.newspaper.mapper.NewspaperPropertiesMapper;
import com.gardanex.newspaper.service.IKnowledgeService;
import com.gardanex.newspaper.service.INewspaperGeographicalService;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service( value = "newspaperKnowledgeServiceImpl" )
public class NewspaperKnowledgeServiceImpl implements IKnowledgeService
{
    @Autowired
    private IGeographicalService geographicalService;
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
    NewspaperPropertiesMapper newspaperPropertiesMapper;
    @Autowired
    INewspaperGeographicalService newspaperGeographicalService;

    @Override
    public void addOrUpdateGeographical ( JSONObject jsonObject )
    {
        // 基本信息
        JSONObject baseData = jsonObject.getJSONObject( "baseData" );
        String sourceId = baseData.getString( "sourceId" );
        String pzIdentifier = baseData.getString( "pzIdentifier" );
        String rid = baseData.getString( "rid" );
        String geographicalName = baseData.getString( "geographicalName" );

        // 地理事物名称索引
        String geographicalNameIndex = baseData.getString( "geographicalNameIndex" );
        String startTime = baseData.getString( "startTime" );
        String fmtStartTime = baseData.getString( "fmtStartTime" );
        String endTime = baseData.getString( "endTime" );
        String fmtEndTime = baseData.getString( "fmtEndTime" );
        // 行政级别
        String administrativeLevel = baseData.getString( "administrativeLevel" );

        Geographical geographical;
        boolean isInsert = false;
        // A non-empty rid means edit an existing record and otherwise create one. The same test is
        // repeated below to choose update or insert, so the two must stay consistent.
        if ( org.apache.commons.lang3.StringUtils.isNotEmpty( rid ) )
            geographical = geographicalService.selectGeographicalById( rid );
        else
        {
            geographical = new Geographical();
            geographical.setRid( IdUtils.simpleUUID() );
            // New records default both time roles to "C.E."; updates keep whatever roles are
            // stored.
            geographical.setStartTimeRole( "C.E." );
            geographical.setEndTimeRole( "C.E." );
            // 自动生成识别号
            String maxIdentifier = geographicalService.selectMaxIdentifierBySourceId( sourceId );
            // When the source has no geographical record yet, numbering starts at 00001 under the
            // same prefix used by the increment below.
            if ( org.apache.commons.lang3.StringUtils.isEmpty( maxIdentifier ) )
                maxIdentifier = sourceId + "DM" + "00001";
            else
            {
                // Builds the next identifier from the largest one stored for this source. It
                // strips the sourceId + "DM" prefix, parses the rest as an integer, adds one and
                // pads it to five digits. For example, with sourceId "S1" and a stored maximum of
                // "S1DM00042", the new identifier is "S1DM00043". If the remainder is not numeric,
                // Integer.valueOf throws. Past 99999 the padding no longer keeps the width fixed.
                maxIdentifier = sourceId + "DM" + String.format( "%05d", Integer.valueOf( maxIdentifier.replace( sourceId + "DM", "" ) ) + 1 );
            }

            geographical.setIdentifier( maxIdentifier );
            geographical.setSourceId( sourceId );
            NewspaperProperties newspaperProperties = new NewspaperProperties();
            newspaperProperties.setSourceId( sourceId );
            // Takes the title of the first newspaper properties row for this source. If no row
            // matches, get(0) throws, so a new record needs an existing newspaper source.
            String sourceName = newspaperPropertiesMapper.selectNewspaperPropertiesList( newspaperProperties ).get( 0 ).getTitle();
            geographical.setSourceName( sourceName );
            // Source type "100" is also stamped on every child row created below, so these values
            // change together.
            geographical.setSourceType( "100" );
        }

        // These base fields are overwritten on both insert and update. A key missing from baseData
        // therefore clears the stored value, because getString returns null.
        geographical.setGeographicalName( geographicalName );
        geographical.setGeographicalNameIndex( geographicalNameIndex );
        geographical.setStartTime( startTime );
        geographical.setFmtStartTime( fmtStartTime );
        geographical.setEndTime( endTime );
        geographical.setFmtEndTime( fmtEndTime );
        geographical.setAdministrativeLevel( administrativeLevel );
        if ( org.apache.commons.lang3.StringUtils.isNotEmpty( rid ) )
            geographicalService.updateGeographical( geographical );
        else
        {
            geographicalService.insertGeographical( geographical );
            // isInsert is set only after the insert call returns, and it gates both the link row
            // and the deletion of child rows below.
            isInsert = true;
        }
        // 自动生成报纸与地理事物关联表
        if ( org.apache.commons.lang3.StringUtils.isNotEmpty( pzIdentifier ) && isInsert )
        {
            NewspaperGeographical newspaperGeographical = new NewspaperGeographical();
            newspaperGeographical.setRid( IdUtils.simpleUUID() );
            newspaperGeographical.setNewspaperSourceId( sourceId );
            newspaperGeographical.setIdentifier( pzIdentifier );
            newspaperGeographical.setGeographicalName( geographical.getGeographicalName() );
            newspaperGeographical.setRefSourceIdentifier( geographical.getIdentifier() );
            // "DM" matches the infix used in the generated identifier.
            newspaperGeographical.setRefSourceType( "DM" );
            newspaperGeographicalService.insertNewspaperGeographical( newspaperGeographical );
        }

        // 简称
        JSONArray abbreviates = jsonObject.getJSONArray( "abbreviate" );
        for ( int i = 0; i < abbreviates.size(); i++ )
        {
            JSONObject abbreviate = abbreviates.getJSONObject( i );
            String abbreviateRid = abbreviate.getString( "rid" );
            String abbreviatedGeographicalName = abbreviate.getString( "abbreviatedGeographicalName" );
            if ( org.apache.commons.lang3.StringUtils.isNotEmpty( abbreviateRid ) )
            {
                // Existing child rows are looked up only by their own rid. Nothing checks that
                // they belong to this geographical record.
                GeographicalAbbreviate geographicalAbbreviate = geographicalAbbreviateService.selectGeographicalAbbreviateById( abbreviateRid );
                geographicalAbbreviate.setAbbreviatedGeographicalName( abbreviatedGeographicalName );
                geographicalAbbreviateService.updateGeographicalAbbreviate( geographicalAbbreviate );
            }
            else
            {
                GeographicalAbbreviate geographicalAbbreviate = new GeographicalAbbreviate();
                geographicalAbbreviate.setRid( IdUtils.simpleUUID() );
                // Child rows attach to the parent through the identifier, not the rid. This is why
                // a new parent must get its identifier before any child is inserted.
                geographicalAbbreviate.setIdentifier( geographical.getIdentifier() );
                geographicalAbbreviate.setSourceId( sourceId );
                geographicalAbbreviate.setSourceType( "100" );
                geographicalAbbreviate.setAbbreviatedGeographicalName( abbreviatedGeographicalName );
                geographicalAbbreviateService.insertGeographicalAbbreviate( geographicalAbbreviate );
            }
        }
        // 如果是更新 删除多余的信息
        if ( !isInsert && abbreviates.size() == 0 )
        {
            GeographicalAbbreviate geographicalAbbreviate = new GeographicalAbbreviate();
            geographicalAbbreviate.setIdentifier( geographical.getIdentifier() );
            // The query object has only the identifier set, so it selects every abbreviation of
            // this record, and each one is deleted one at a time.
            List<GeographicalAbbreviate> list = geographicalAbbreviateService.selectGeographicalAbbreviateList( geographicalAbbreviate );
            list.forEach( eve -> geographicalAbbreviateService.deleteGeographicalAbbreviateById( eve.getRid() ) );
        }

        // 方位角
        JSONArray azimuths = jsonObject.getJSONArray( "azimuth" );
        for ( int i = 0; i < azimuths.size(); i++ )
        {
            // The variable name is reused from the abbreviation loop, but this entry is an azimuth
            // item.
            JSONObject abbreviate = azimuths.getJSONObject( i );
            String azimuthRid = abbreviate.getString( "rid" );
            String azimuthStr = abbreviate.getString( "azimuth" );
            if ( org.apache.commons.lang3.StringUtils.isNotEmpty( azimuthRid ) )
            {
                GeographicalAzimuth geographicalAzimuth = geographicalAzimuthService.selectGeographicalAzimuthById( azimuthRid );
                geographicalAzimuth.setAzimuth( azimuthStr );
                geographicalAzimuthService.updateGeographicalAzimuth( geographicalAzimuth );
            }
            else
            {
                GeographicalAzimuth geographicalAzimuth = new GeographicalAzimuth();
                geographicalAzimuth.setRid( IdUtils.simpleUUID() );
                geographicalAzimuth.setIdentifier( geographical.getIdentifier() );
                geographicalAzimuth.setSourceId( sourceId );
                geographicalAzimuth.setSourceType( "100" );
                geographicalAzimuth.setAzimuth( azimuthStr );
                geographicalAzimuthService.insertGeographicalAzimuth( geographicalAzimuth );
            }
        }
        // 如果是更新 删除多余的信息
        if ( !isInsert && azimuths.size() == 0 )
        {
            GeographicalAzimuth geographicalAzimuth = new GeographicalAzimuth();
            geographicalAzimuth.setIdentifier( geographical.getIdentifier() );
            List<GeographicalAzimuth> list = geographicalAzimuthService.selectGeographicalAzimuthList( geographicalAzimuth );
            list.forEach( eve -> geographicalAzimuthService.deleteGeographicalAzimuthById( eve.getRid() ) );
        }

        // 经纬线
        JSONArray coordinates = jsonObject.getJSONArray( "coordinate" );
        for ( int i = 0; i < coordinates.size(); i++ )
        {
            // Reused names again: this is a coordinate entry, and azimuthRid holds the coordinate
            // rid.
            JSONObject abbreviate = coordinates.getJSONObject( i );
            String azimuthRid = abbreviate.getString( "rid" );
            String coordinateStr = abbreviate.getString( "coordinate" );
            if ( org.apache.commons.lang3.StringUtils.isNotEmpty( azimuthRid ) )
            {
                GeographicalCoordinate geographicalCoordinate = geographicalCoordinateService.selectGeographicalCoordinateById( azimuthRid );
                geographicalCoordinate.setCoordinate( coordinateStr );
                geographicalCoordinateService.updateGeographicalCoordinate( geographicalCoordinate );
            }
            else
            {
                GeographicalCoordinate geographicalCoordinate = new GeographicalCoordinate();
                geographicalCoordinate.setRid( IdUtils.simpleUUID() );
                geographicalCoordinate.setIdentifier( geographical.getIdentifier() );
                geographicalCoordinate.setSourceId( sourceId );
                geographicalCoordinate.setSourceType( "100" );
                geographicalCoordinate.setCoordinate( coordinateStr );
                geographicalCoordinateService.insertGeographicalCoordinate( geographicalCoordinate );
            }
        }
        // 如果是更新 删除多余的信息
        if ( !isInsert && coordinates.size() == 0 )
        {
            GeographicalCoordinate geographicalCoordinate = new GeographicalCoordinate();
            geographicalCoordinate.setIdentifier( geographical.getIdentifier() );
            List<GeographicalCoordinate> list = geographicalCoordinateService.selectGeographicalCoordinateList( geographicalCoordinate );
            list.forEach( eve -> geographicalCoordinateService.deleteGeographicalCoordinateById( eve.getRid() ) );
        }

        // 演变
        JSONArray evolutions = jsonObject.getJSONArray( "evolution" );
        for ( int i = 0; i < evolutions.size(); i++ )
        {
            JSONObject abbreviate = evolutions.getJSONObject( i );
            String evolutionRid = abbreviate.getString( "rid" );
            String evolutionTime = abbreviate.getString( "evolutionTime" );
            String evolutionTime2 = abbreviate.getString( "evolutionTime2" );
            String evolutionEventType = abbreviate.getString( "evolutionEventType" );
            String notes = abbreviate.getString( "notes" );
            GeographicalEvolution geographicalEvolution;
            // Evolution entries load or create the entity first, then share one block of setters.
            // A new entry also gets the "C.E." time role, which updates leave unchanged.
            if ( org.apache.commons.lang3.StringUtils.isNotEmpty( evolutionRid ) )
            {
                geographicalEvolution = geographicalEvolutionService.selectGeographicalEvolutionById( evolutionRid );
            }
            else
            {
                geographicalEvolution = new GeographicalEvolution();
                geographicalEvolution.setRid( IdUtils.simpleUUID() );
                geographicalEvolution.setIdentifier( geographical.getIdentifier() );
                geographicalEvolution.setSourceId( sourceId );
                geographicalEvolution.setSourceType( "100" );
                geographicalEvolution.setEvolutionTimeRole( "C.E." );
            }
            geographicalEvolution.setEvolutionTime( evolutionTime );
            geographicalEvolution.setEvolutionTime2( evolutionTime2 );
            geographicalEvolution.setEvolutionEventType( evolutionEventType );
            geographicalEvolution.setNotes( notes );
            // This repeats the rid test from above so that only entities loaded by rid are
            // updated.
            if ( org.apache.commons.lang3.StringUtils.isNotEmpty( evolutionRid ) )
                geographicalEvolutionService.updateGeographicalEvolution( geographicalEvolution );
            else
                geographicalEvolutionService.insertGeographicalEvolution( geographicalEvolution );
        }
        // 如果是更新 删除多余的信息
        if ( !isInsert && evolutions.size() == 0 )
        {
            GeographicalEvolution geographicalEvolution = new GeographicalEvolution();
            geographicalEvolution.setIdentifier( geographical.getIdentifier() );
            List<GeographicalEvolution> list = geographicalEvolutionService.selectGeographicalEvolutionList( geographicalEvolution );
            list.forEach( eve -> geographicalEvolutionService.deleteGeographicalEvolutionById( eve.getRid() ) );
        }

        // 管辖机构
        JSONArray jurisdictions = jsonObject.getJSONArray( "jurisdiction" );
        for ( int i = 0; i < jurisdictions.size(); i++ )
        {
            JSONObject jurisdiction = jurisdictions.getJSONObject( i );
            String jurisdictionRid = jurisdiction.getString( "rid" );
            String jurisdictionStr = jurisdiction.getString( "jurisdiction" );
            if ( org.apache.commons.lang3.StringUtils.isNotEmpty( jurisdictionRid ) )
            {
                GeographicalJurisdiction geographicalJurisdiction = geographicalJurisdictionService.selectGeographicalJurisdictionById( jurisdictionRid );
                geographicalJurisdiction.setJurisdiction( jurisdictionStr );
                geographicalJurisdictionService.updateGeographicalJurisdiction( geographicalJurisdiction );
            }
            else
            {
                GeographicalJurisdiction geographicalJurisdiction = new GeographicalJurisdiction();
                geographicalJurisdiction.setRid( IdUtils.simpleUUID() );
                geographicalJurisdiction.setIdentifier( geographical.getIdentifier() );
                geographicalJurisdiction.setSourceId( sourceId );
                geographicalJurisdiction.setSourceType( "100" );
                geographicalJurisdiction.setJurisdiction( jurisdictionStr );
                geographicalJurisdictionService.insertGeographicalJurisdiction( geographicalJurisdiction );
            }
        }
        // 如果是更新 删除多余的信息
        if ( !isInsert && jurisdictions.size() == 0 )
        {
            GeographicalJurisdiction geographicalJurisdiction = new GeographicalJurisdiction();
            geographicalJurisdiction.setIdentifier( geographical.getIdentifier() );
            List<GeographicalJurisdiction> list = geographicalJurisdictionService.selectGeographicalJurisdictionList( geographicalJurisdiction );
            list.forEach( eve -> geographicalJurisdictionService.deleteGeographicalJurisdictionById( eve.getRid() ) );
        }

        // 下属机构
        JSONArray subjections = jsonObject.getJSONArray( "subjection" );
        for ( int i = 0; i < subjections.size(); i++ )
        {
            JSONObject jurisdiction = subjections.getJSONObject( i );
            // Reused names: this is a subjection entry, and its text comes from the
            // "underJurisdiction" key.
            String underJurisdictionStrRid = jurisdiction.getString( "rid" );
            String underJurisdictionStr = jurisdiction.getString( "underJurisdiction" );
            if ( org.apache.commons.lang3.StringUtils.isNotEmpty( underJurisdictionStrRid ) )
            {
                GeographicalSubjection geographicalSubjection = geographicalSubjectionService.selectGeographicalSubjectionById( underJurisdictionStrRid );
                geographicalSubjection.setUnderJurisdiction( underJurisdictionStr );
                geographicalSubjectionService.updateGeographicalSubjection( geographicalSubjection );
            }
            else
            {
                GeographicalSubjection geographicalSubjection = new GeographicalSubjection();
                geographicalSubjection.setRid( IdUtils.simpleUUID() );
                geographicalSubjection.setIdentifier( geographical.getIdentifier() );
                geographicalSubjection.setSourceId( sourceId );
                geographicalSubjection.setSourceType( "100" );
                geographicalSubjection.setUnderJurisdiction( underJurisdictionStr );
                geographicalSubjectionService.insertGeographicalSubjection( geographicalSubjection );
            }
        }
        // 如果是更新 删除多余的信息
        if ( !isInsert && subjections.size() == 0 )
        {
            GeographicalSubjection geographicalSubjection = new GeographicalSubjection();
            geographicalSubjection.setIdentifier( geographical.getIdentifier() );
            List<GeographicalSubjection> list = geographicalSubjectionService.selectGeographicalSubjectionList( geographicalSubjection );
            list.forEach( eve -> geographicalSubjectionService.deleteGeographicalSubjectionById( eve.getRid() ) );
        }

        // 变体名称
        JSONArray variantNames = jsonObject.getJSONArray( "variantName" );
        for ( int i = 0; i < variantNames.size(); i++ )
        {
            JSONObject jurisdiction = variantNames.getJSONObject( i );
            String underJurisdictionStrRid = jurisdiction.getString( "rid" );
            // Variant entries read "geographicalName" and "geographicalNameType" from the item and
            // store them as the variant name and its type.
            String geographicalNameStr = jurisdiction.getString( "geographicalName" );
            String geographicalType = jurisdiction.getString( "geographicalNameType" );
            // Despite its name, underJurisdictionStrRid holds the variant-name rid here.
            if ( org.apache.commons.lang3.StringUtils.isNotEmpty( underJurisdictionStrRid ) )
            {
                GeographicalVariantName geographicalVariantName = geographicalVariantNameService.selectGeographicalVariantNameById( underJurisdictionStrRid );
                geographicalVariantName.setVariantGeographicalName( geographicalNameStr );
                geographicalVariantName.setVariantGeographicalNameType( geographicalType );
                geographicalVariantNameService.updateGeographicalVariantName( geographicalVariantName );
            }
            else
            {
                GeographicalVariantName geographicalVariantName = new GeographicalVariantName();
                geographicalVariantName.setRid( IdUtils.simpleUUID() );
                geographicalVariantName.setIdentifier( geographical.getIdentifier() );
                geographicalVariantName.setSourceId( sourceId );
                geographicalVariantName.setSourceType( "100" );
                geographicalVariantName.setVariantGeographicalName( geographicalNameStr );
                geographicalVariantName.setVariantGeographicalNameType( geographicalType );
                geographicalVariantNameService.insertGeographicalVariantName( geographicalVariantName );
            }
        }
        // 如果是更新 删除多余的信息
        if ( !isInsert && variantNames.size() == 0 )
        {
            GeographicalVariantName geographicalVariantName = new GeographicalVariantName();
            geographicalVariantName.setIdentifier( geographical.getIdentifier() );
            List<GeographicalVariantName> list = geographicalVariantNameService.selectGeographicalVariantNameList( geographicalVariantName );
            list.forEach( eve -> geographicalVariantNameService.deleteGeographicalVariantNameById( eve.getRid() ) );
        }
    }


}
