package com.gardanex.literature.service.impl;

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
import com.gardanex.literature.domain.LiteratureGeographical;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.service.IKnowledgeService;
import com.gardanex.literature.service.ILiteratureGeographicalService;
import com.gardanex.literature.service.ILiteraturePropertiesService;
import java.util.List;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("literatureKnowledgeServiceImpl")
public class LiteratureKnowledgeServiceImpl implements IKnowledgeService {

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
    ILiteratureGeographicalService literatureGeographicalService;

    ILiteraturePropertiesService literaturePropertiesService;

    /**
     * Adds or updates a geographical record from incoming JSON, together with its abbreviation,
     * azimuth, coordinate, evolution, jurisdiction, subjection and variant-name entries.
     * For an existing record, an empty entry list removes all stored entries of that kind.
     */
    @Override
    public void addOrUpdateGeographical(JSONObject jsonObject) {
        JSONObject baseData = jsonObject.getJSONObject("baseData");
        String sourceId = baseData.getString("sourceId");
        String pzIdentifier = baseData.getString("pzIdentifier");
        String rid = baseData.getString("rid");
        String geographicalName = baseData.getString("geographicalName");
        String geographicalNameIndex = baseData.getString("geographicalNameIndex");
        String startTime = baseData.getString("startTime");
        String fmtStartTime = baseData.getString("fmtStartTime");
        String endTime = baseData.getString("endTime");
        String fmtEndTime = baseData.getString("fmtEndTime");
        String administrativeLevel = baseData.getString("administrativeLevel");
        Geographical geographical;
        boolean isInsert = false;
        if (StringUtils.isNotEmpty(rid)) {
            geographical = geographicalService.selectGeographicalById(rid);
        } else {
            geographical = new Geographical();
            geographical.setRid(IdUtils.simpleUUID());
            geographical.setStartTimeRole("C.E.");
            geographical.setEndTimeRole("C.E.");

            String maxIdentifier = geographicalService.selectMaxIdentifierBySourceId(sourceId);
            if (StringUtils.isEmpty(maxIdentifier)) {
                maxIdentifier = sourceId + "DM00001";
            } else {
                maxIdentifier = sourceId + "DM" + String.format("%05d", Integer.valueOf(maxIdentifier.replace(sourceId + "DM", "")) + 1);
            }

            geographical.setIdentifier(maxIdentifier);
            geographical.setSourceId(sourceId);
            LiteratureProperties literatureProperties = new LiteratureProperties();
            literatureProperties.setSourceId(sourceId);
            String sourceName = literaturePropertiesService.selectLiteraturePropertiesList(literatureProperties).get(0).getTitle();
            geographical.setSourceName(sourceName);
            geographical.setSourceType("100");
        }
        geographical.setGeographicalName(geographicalName);
        geographical.setGeographicalNameIndex(geographicalNameIndex);
        geographical.setStartTime(startTime);
        geographical.setFmtStartTime(fmtStartTime);
        geographical.setEndTime(endTime);
        geographical.setFmtEndTime(fmtEndTime);
        geographical.setAdministrativeLevel(administrativeLevel);
        if (StringUtils.isNotEmpty(rid)) {
            geographicalService.updateGeographical(geographical);
        } else {
            geographicalService.insertGeographical(geographical);
            isInsert = true;
        }
        if (StringUtils.isNotEmpty(pzIdentifier) && isInsert) {
            LiteratureGeographical literatureGeographical = new LiteratureGeographical();
            literatureGeographical.setRid(IdUtils.simpleUUID());
            literatureGeographical.setLiteratureSourceId(sourceId);
            literatureGeographical.setIdentifier(pzIdentifier);

            literatureGeographical.setGeographicalName(geographical.getGeographicalName());
            literatureGeographical.setRefSourceIdentifier(geographical.getIdentifier());
            literatureGeographical.setRefSourceType("DM");
            literatureGeographicalService.insertLiteratureGeographical(literatureGeographical);
        }

        JSONArray abbreviates = jsonObject.getJSONArray("abbreviate");
        for (int i = 0; i < abbreviates.size(); i++) {
            JSONObject abbreviate = abbreviates.getJSONObject(i);
            String abbreviateRid = abbreviate.getString("rid");
            String abbreviatedGeographicalName = abbreviate.getString("abbreviatedGeographicalName");
            if (StringUtils.isNotEmpty(abbreviateRid)) {
                GeographicalAbbreviate geographicalAbbreviate = geographicalAbbreviateService.selectGeographicalAbbreviateById(abbreviateRid);
                geographicalAbbreviate.setAbbreviatedGeographicalName(abbreviatedGeographicalName);
                geographicalAbbreviateService.updateGeographicalAbbreviate(geographicalAbbreviate);
            } else {
                GeographicalAbbreviate geographicalAbbreviate = new GeographicalAbbreviate();
                geographicalAbbreviate.setRid(IdUtils.simpleUUID());
                geographicalAbbreviate.setIdentifier(geographical.getIdentifier());
                geographicalAbbreviate.setSourceId(sourceId);
                geographicalAbbreviate.setSourceType("100");
                geographicalAbbreviate.setAbbreviatedGeographicalName(abbreviatedGeographicalName);
                geographicalAbbreviateService.insertGeographicalAbbreviate(geographicalAbbreviate);
            }
        }
        if (!isInsert && abbreviates.size() == 0) {
            GeographicalAbbreviate geographicalAbbreviate = new GeographicalAbbreviate();
            geographicalAbbreviate.setIdentifier(geographical.getIdentifier());
            List<GeographicalAbbreviate> list = geographicalAbbreviateService.selectGeographicalAbbreviateList(geographicalAbbreviate);
            list.forEach(eve -> {
                geographicalAbbreviateService.deleteGeographicalAbbreviateById(eve.getRid());
            });
        }

        JSONArray azimuths = jsonObject.getJSONArray("azimuth");
        for (int i = 0; i < azimuths.size(); i++) {
            JSONObject abbreviate = azimuths.getJSONObject(i);
            String azimuthRid = abbreviate.getString("rid");
            String azimuthStr = abbreviate.getString("azimuth");
            if (StringUtils.isNotEmpty(azimuthRid)) {
                GeographicalAzimuth geographicalAzimuth = geographicalAzimuthService.selectGeographicalAzimuthById(azimuthRid);
                geographicalAzimuth.setAzimuth(azimuthStr);
                geographicalAzimuthService.updateGeographicalAzimuth(geographicalAzimuth);
            } else {
                GeographicalAzimuth geographicalAzimuth = new GeographicalAzimuth();
                geographicalAzimuth.setRid(IdUtils.simpleUUID());
                geographicalAzimuth.setIdentifier(geographical.getIdentifier());
                geographicalAzimuth.setSourceId(sourceId);
                geographicalAzimuth.setSourceType("100");
                geographicalAzimuth.setAzimuth(azimuthStr);
                geographicalAzimuthService.insertGeographicalAzimuth(geographicalAzimuth);
            }
        }
        if (!isInsert && azimuths.size() == 0) {
            GeographicalAzimuth geographicalAzimuth = new GeographicalAzimuth();
            geographicalAzimuth.setIdentifier(geographical.getIdentifier());
            List<GeographicalAzimuth> list = geographicalAzimuthService.selectGeographicalAzimuthList(geographicalAzimuth);
            list.forEach(eve -> {
                geographicalAzimuthService.deleteGeographicalAzimuthById(eve.getRid());
            });
        }

        JSONArray coordinates = jsonObject.getJSONArray("coordinate");
        for (int i = 0; i < coordinates.size(); i++) {
            JSONObject abbreviate = coordinates.getJSONObject(i);
            String azimuthRid = abbreviate.getString("rid");
            String coordinateStr = abbreviate.getString("coordinate");
            if (StringUtils.isNotEmpty(azimuthRid)) {
                GeographicalCoordinate geographicalCoordinate = geographicalCoordinateService.selectGeographicalCoordinateById(azimuthRid);
                geographicalCoordinate.setCoordinate(coordinateStr);
                geographicalCoordinateService.updateGeographicalCoordinate(geographicalCoordinate);
            } else {
                GeographicalCoordinate geographicalCoordinate = new GeographicalCoordinate();
                geographicalCoordinate.setRid(IdUtils.simpleUUID());
                geographicalCoordinate.setIdentifier(geographical.getIdentifier());
                geographicalCoordinate.setSourceId(sourceId);
                geographicalCoordinate.setSourceType("100");
                geographicalCoordinate.setCoordinate(coordinateStr);
                geographicalCoordinateService.insertGeographicalCoordinate(geographicalCoordinate);
            }
        }
        if (!isInsert && coordinates.size() == 0) {
            GeographicalCoordinate geographicalCoordinate = new GeographicalCoordinate();
            geographicalCoordinate.setIdentifier(geographical.getIdentifier());
            List<GeographicalCoordinate> list = geographicalCoordinateService.selectGeographicalCoordinateList(geographicalCoordinate);
            list.forEach(eve -> {
                geographicalCoordinateService.deleteGeographicalCoordinateById(eve.getRid());
            });
        }

        JSONArray evolutions = jsonObject.getJSONArray("evolution");
        for (int i = 0; i < evolutions.size(); i++) {
            JSONObject abbreviate = evolutions.getJSONObject(i);
            String evolutionRid = abbreviate.getString("rid");
            String evolutionTime = abbreviate.getString("evolutionTime");
            String evolutionTime2 = abbreviate.getString("evolutionTime2");
            String evolutionEventType = abbreviate.getString("evolutionEventType");
            String notes = abbreviate.getString("notes");
            GeographicalEvolution geographicalEvolution;
            if (StringUtils.isNotEmpty(evolutionRid)) {
                geographicalEvolution = geographicalEvolutionService.selectGeographicalEvolutionById(evolutionRid);
            } else {
                geographicalEvolution = new GeographicalEvolution();
                geographicalEvolution.setRid(IdUtils.simpleUUID());
                geographicalEvolution.setIdentifier(geographical.getIdentifier());
                geographicalEvolution.setSourceId(sourceId);
                geographicalEvolution.setSourceType("100");
                geographicalEvolution.setEvolutionTimeRole("C.E.");
            }
            geographicalEvolution.setEvolutionTime(evolutionTime);
            geographicalEvolution.setEvolutionTime2(evolutionTime2);
            geographicalEvolution.setEvolutionEventType(evolutionEventType);
            geographicalEvolution.setNotes(notes);
            if (StringUtils.isNotEmpty(evolutionRid)) {
                geographicalEvolutionService.updateGeographicalEvolution(geographicalEvolution);
            } else {
                geographicalEvolutionService.insertGeographicalEvolution(geographicalEvolution);
            }
        }
        if (!isInsert && evolutions.size() == 0) {
            GeographicalEvolution geographicalEvolution = new GeographicalEvolution();
            geographicalEvolution.setIdentifier(geographical.getIdentifier());
            List<GeographicalEvolution> list = geographicalEvolutionService.selectGeographicalEvolutionList(geographicalEvolution);
            list.forEach(eve -> {
                geographicalEvolutionService.deleteGeographicalEvolutionById(eve.getRid());
            });
        }

        JSONArray jurisdictions = jsonObject.getJSONArray("jurisdiction");
        for (int i = 0; i < jurisdictions.size(); i++) {
            JSONObject jurisdiction = jurisdictions.getJSONObject(i);
            String jurisdictionRid = jurisdiction.getString("rid");
            String jurisdictionStr = jurisdiction.getString("jurisdiction");
            if (StringUtils.isNotEmpty(jurisdictionRid)) {
                GeographicalJurisdiction geographicalJurisdiction = geographicalJurisdictionService.selectGeographicalJurisdictionById(jurisdictionRid);
                geographicalJurisdiction.setJurisdiction(jurisdictionStr);
                geographicalJurisdictionService.updateGeographicalJurisdiction(geographicalJurisdiction);
            } else {
                GeographicalJurisdiction geographicalJurisdiction = new GeographicalJurisdiction();
                geographicalJurisdiction.setRid(IdUtils.simpleUUID());
                geographicalJurisdiction.setIdentifier(geographical.getIdentifier());
                geographicalJurisdiction.setSourceId(sourceId);
                geographicalJurisdiction.setSourceType("100");
                geographicalJurisdiction.setJurisdiction(jurisdictionStr);
                geographicalJurisdictionService.insertGeographicalJurisdiction(geographicalJurisdiction);
            }
        }
        if (!isInsert && jurisdictions.size() == 0) {
            GeographicalJurisdiction geographicalJurisdiction = new GeographicalJurisdiction();
            geographicalJurisdiction.setIdentifier(geographical.getIdentifier());
            List<GeographicalJurisdiction> list = geographicalJurisdictionService.selectGeographicalJurisdictionList(geographicalJurisdiction);
            list.forEach(eve -> {
                geographicalJurisdictionService.deleteGeographicalJurisdictionById(eve.getRid());
            });
        }

        JSONArray subjections = jsonObject.getJSONArray("subjection");
        for (int i = 0; i < subjections.size(); i++) {
            JSONObject jurisdiction = subjections.getJSONObject(i);
            String underJurisdictionStrRid = jurisdiction.getString("rid");
            String underJurisdictionStr = jurisdiction.getString("underJurisdiction");
            if (StringUtils.isNotEmpty(underJurisdictionStrRid)) {
                GeographicalSubjection geographicalSubjection = geographicalSubjectionService.selectGeographicalSubjectionById(underJurisdictionStrRid);
                geographicalSubjection.setUnderJurisdiction(underJurisdictionStr);
                geographicalSubjectionService.updateGeographicalSubjection(geographicalSubjection);
            } else {
                GeographicalSubjection geographicalSubjection = new GeographicalSubjection();
                geographicalSubjection.setRid(IdUtils.simpleUUID());
                geographicalSubjection.setIdentifier(geographical.getIdentifier());
                geographicalSubjection.setSourceId(sourceId);
                geographicalSubjection.setSourceType("100");
                geographicalSubjection.setUnderJurisdiction(underJurisdictionStr);
                geographicalSubjectionService.insertGeographicalSubjection(geographicalSubjection);
            }
        }
        if (!isInsert && subjections.size() == 0) {
            GeographicalSubjection geographicalSubjection = new GeographicalSubjection();
            geographicalSubjection.setIdentifier(geographical.getIdentifier());
            List<GeographicalSubjection> list = geographicalSubjectionService.selectGeographicalSubjectionList(geographicalSubjection);
            list.forEach(eve -> {
                geographicalSubjectionService.deleteGeographicalSubjectionById(eve.getRid());
            });
        }

        JSONArray variantNames = jsonObject.getJSONArray("variantName");
        for (int i = 0; i < variantNames.size(); i++) {
            JSONObject jurisdiction = variantNames.getJSONObject(i);
            String underJurisdictionStrRid = jurisdiction.getString("rid");
            String geographicalNameStr = jurisdiction.getString("geographicalName");
            String geographicalType = jurisdiction.getString("geographicalNameType");
            if (StringUtils.isNotEmpty(underJurisdictionStrRid)) {
                GeographicalVariantName geographicalVariantName = geographicalVariantNameService.selectGeographicalVariantNameById(underJurisdictionStrRid);
                geographicalVariantName.setVariantGeographicalName(geographicalNameStr);
                geographicalVariantName.setVariantGeographicalNameType(geographicalType);
                geographicalVariantNameService.updateGeographicalVariantName(geographicalVariantName);
            } else {
                GeographicalVariantName geographicalVariantName = new GeographicalVariantName();
                geographicalVariantName.setRid(IdUtils.simpleUUID());
                geographicalVariantName.setIdentifier(geographical.getIdentifier());
                geographicalVariantName.setSourceId(sourceId);
                geographicalVariantName.setSourceType("100");
                geographicalVariantName.setVariantGeographicalName(geographicalNameStr);
                geographicalVariantName.setVariantGeographicalNameType(geographicalType);
                geographicalVariantNameService.insertGeographicalVariantName(geographicalVariantName);
            }
        }
        if (!isInsert && variantNames.size() == 0) {
            GeographicalVariantName geographicalVariantName = new GeographicalVariantName();
            geographicalVariantName.setIdentifier(geographical.getIdentifier());
            List<GeographicalVariantName> list = geographicalVariantNameService.selectGeographicalVariantNameList(geographicalVariantName);
            list.forEach(eve -> {
                geographicalVariantNameService.deleteGeographicalVariantNameById(eve.getRid());
            });
        }
    }
}
