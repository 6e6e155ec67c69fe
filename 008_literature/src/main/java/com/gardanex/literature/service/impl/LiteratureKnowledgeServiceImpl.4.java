package com.gardanex.literature.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.knowledge.personal.domain.Personal;
import com.gardanex.knowledge.personal.domain.PersonalBiography;
import com.gardanex.knowledge.personal.domain.PersonalEmployment;
import com.gardanex.knowledge.personal.domain.PersonalKinship;
import com.gardanex.knowledge.personal.domain.PersonalNationality;
import com.gardanex.knowledge.personal.domain.PersonalNativePlace;
import com.gardanex.knowledge.personal.domain.PersonalNonKinship;
import com.gardanex.knowledge.personal.domain.PersonalNotes;
import com.gardanex.knowledge.personal.service.IPersonalBiographyService;
import com.gardanex.knowledge.personal.service.IPersonalEmploymentService;
import com.gardanex.knowledge.personal.service.IPersonalKinshipService;
import com.gardanex.knowledge.personal.service.IPersonalNationalityService;
import com.gardanex.knowledge.personal.service.IPersonalNativePlaceService;
import com.gardanex.knowledge.personal.service.IPersonalNonKinshipService;
import com.gardanex.knowledge.personal.service.IPersonalNotesService;
import com.gardanex.knowledge.personal.service.IPersonalService;
import com.gardanex.literature.domain.LiteraturePersonal;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.service.IKnowledgeService;
import com.gardanex.literature.service.ILiteraturePersonalService;
import com.gardanex.literature.service.ILiteraturePropertiesService;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("literatureKnowledgeServiceImpl")
public class LiteratureKnowledgeServiceImpl implements IKnowledgeService {

    @Override
    public void addOrUpdatePersonal(JSONObject personalKnoledge) {
        JSONObject baseData=personalKnoledge.getJSONObject("baseData");
        String sourceId=baseData.getString("sourceId");
        String pzIdentifier=baseData.getString("pzIdentifier");
        String rid=baseData.getString("rid");
        String  gender=baseData.getString("gender");
        String  period=baseData.getString("period");
        String  personalName=baseData.getString("personalName");
        String  birthDate=baseData.getString("birthDate");
        String  deathDate=baseData.getString("deathDate");
        String  personalNameIndex=baseData.getString("personalNameIndex");
        boolean isInsert=false;
        Personal personal =null;
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid)){
            personal=personalService.selectPersonalById(rid);
        }else {
            //获取人物唯一标识
            personal=new Personal();
            personal.setRid(IdUtils.simpleUUID());
            personal.setBirthDateRole("C.E.");
            personal.setDeathDateRole("C.E.");
            String maxIdentifier=personalService.selectMaxIdentifierBySourceId(sourceId);
            if (org.apache.commons.lang3.StringUtils.isEmpty(maxIdentifier)){
                maxIdentifier=sourceId+"RW00001";

            }else {
                maxIdentifier=sourceId+"RW"+String.format("%05d",Integer.valueOf(maxIdentifier.replace(sourceId+"RW",""))+1);
            }
            personal.setIdentifier(maxIdentifier);
            personal.setSourceId(sourceId);
            LiteratureProperties literatureProperties=new LiteratureProperties();
            literatureProperties.setSourceId(sourceId);

            String sourceName=literaturePropertiesService.selectLiteraturePropertiesList(literatureProperties).get(0).getTitle();
            personal.setSourceName(sourceName);
            personal.setSourceType("100");

        }
        personal.setGender(gender);
        personal.setPeriod(period);
        personal.setPersonalName(personalName);
        personal.setBirthDate(birthDate);
        personal.setDeathDate(deathDate);
        personal.setPersonalNameIndex(personalNameIndex);
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) {
            personalService.updatePersonal(personal);
        }else{
            personalService.insertPersonal(personal);
            isInsert=true;
        }
        //新增人物与点校关系表
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(pzIdentifier)&&isInsert){
            LiteraturePersonal literaturePersonal=new LiteraturePersonal();
            literaturePersonal.setRid(IdUtils.simpleUUID());
            literaturePersonal.setLiteratureSourceId(sourceId);
            literaturePersonal.setIdentifier(pzIdentifier);
            literaturePersonal.setPersonalName(personal.getPersonalName());
            literaturePersonal.setRefSourceIdentifier(personal.getIdentifier());
            literaturePersonal.setRefSourceType("RW");
            literaturePersonalService.insertLiteraturePersonal(literaturePersonal);
        }
        //传记列表
        JSONArray biographys=personalKnoledge.getJSONArray("biographys");
        for (int i = 0; i < biographys.size(); i++) {
            JSONObject biography=biographys.getJSONObject(i);
            String biographyRid=biography.getString("rid");
            String biographyStr=biography.getString("biography");
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(biographyRid)){
                PersonalBiography personalBiography=personalBiographyService.selectPersonalBiographyById(biographyRid);
                personalBiography.setBiography(biographyStr);
                personalBiographyService.updatePersonalBiography(personalBiography);

            }else{
                PersonalBiography personalBiography=new PersonalBiography();
                personalBiography.setRid(IdUtils.simpleUUID());
                personalBiography.setIdentifier(personal.getIdentifier());
                personalBiography.setSourceId(sourceId);
                personalBiography.setSourceType("100");
                personalBiography.setBiography(biographyStr);
                personalBiography.setOrderNum(1);
                personalBiographyService.insertPersonalBiography(personalBiography);

            }
        }
       if (!isInsert&biographys.size()==0){
           List<PersonalBiography> list=personalBiographyService.selectPersonalBiographyByIdentifier(personal.getIdentifier());
           list.forEach(eve->{
               personalBiographyService.deletePersonalBiographyById(eve.getRid());
           });
       }
       //人物经历
        JSONArray personalEmployments=personalKnoledge.getJSONArray("employment");
        for (int i = 0; i < personalEmployments.size(); i++) {
            JSONObject employment=personalEmployments.getJSONObject(i);
            String employmentRid=employment.getString("rid");
            String inst=employment.getString("institution");
            String org=employment.getString("organizationAddress");
            String position=employment.getString("position");
            String employTime=employment.getString("employTime");
            String employTime2=employment.getString("employTime2");

            PersonalEmployment personalEmployment=null;
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(employmentRid)){
                personalEmployment=personalEmploymentService.selectPersonalEmploymentById(employmentRid);

            }else{
                personalEmployment=new PersonalEmployment();
                personalEmployment.setRid(IdUtils.simpleUUID());
                personalEmployment.setIdentifier(personal.getIdentifier());
                personalEmployment.setSourceId(sourceId);
                personalEmployment.setSourceType("h0");
                personalEmployment.setOrderNum(1);

            }
            personalEmployment.setInstitution(inst);
            personalEmployment.setPosition(position);
            personalEmployment.setOrganizationAddress(org);
            personalEmployment.setEmployTime(employTime);
            personalEmployment.setEmployTime2(employTime2);
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(employmentRid)){
                personalEmploymentService.updatePersonalEmployment(personalEmployment);

            }else{
                personalEmploymentService.insertPersonalEmployment(personalEmployment);
            }
        }
        if (!isInsert&personalEmployments.size()==0){
            List<PersonalEmployment> list=personalEmploymentService.selectPersonalEmploymentByIdentifier(personal.getIdentifier());
            list.forEach(eve->{
                personalEmploymentService.deletePersonalEmploymentById(eve.getRid());
            });
        }

        //人物亲属关系
        JSONArray kinships=personalKnoledge.getJSONArray("kinships");
        for (int i = 0; i < kinships.size(); i++) {
            JSONObject kinship=kinships.getJSONObject(i);
            String kinshipRid=kinship.getString("rid");
            String kinshipStr=kinship.getString("kinship");
            String kinshipPerson=kinship.getString("kinshipPerson");

            if (org.apache.commons.lang3.StringUtils.isNotEmpty(kinshipRid)){
                PersonalKinship personalKinship=personalKinshipService.selectPersonalKinshipById(kinshipRid);
                personalKinship.setKinship(kinshipStr);
                personalKinship.setKinshipPerson(kinshipPerson);
                personalKinshipService.updatePersonalKinship(personalKinship);

            }else{
                PersonalKinship personalKinship=new PersonalKinship();
                personalKinship.setRid(IdUtils.simpleUUID());
                personalKinship.setIdentifier(personal.getIdentifier());
                personalKinship.setSourceId(sourceId);
                personalKinship.setSourceType("100");
                personalKinship.setKinship(kinshipStr);
                personalKinship.setKinshipPerson(kinshipPerson);
                personalKinshipService.insertPersonalKinship(personalKinship);
            }
        }

        if (!isInsert&kinships.size()==0){
            List<PersonalKinship> list=personalKinshipService.selectPersonalKinshipByIdentifier(personal.getIdentifier());
            list.forEach(eve->{
                personalKinshipService.deletePersonalKinshipById(eve.getRid());
            });
        }

        //非亲属关系
        JSONArray nonKinships=personalKnoledge.getJSONArray("nonKinships");
        for (int i = 0; i < nonKinships.size(); i++) {
            JSONObject nonKinship=nonKinships.getJSONObject(i);
            String kinshipRid=nonKinship.getString("rid");
            String nonKinshipStr=nonKinship.getString("nonKinship");
            String nonKinshipPerson=nonKinship.getString("nonKinshipPerson");

            if (org.apache.commons.lang3.StringUtils.isNotEmpty(kinshipRid)){
                PersonalNonKinship personalNonKinship=personalNonKinshipService.selectPersonalNonKinshipById(kinshipRid);
                personalNonKinship.setNonKinship(nonKinshipStr);
                personalNonKinship.setNonKinshipPerson(nonKinshipPerson);
                personalNonKinshipService.updatePersonalNonKinship(personalNonKinship);

            }else{
                PersonalNonKinship personalNonKinship=new PersonalNonKinship();
                personalNonKinship.setRid(IdUtils.simpleUUID());
                personalNonKinship.setIdentifier(personal.getIdentifier());
                personalNonKinship.setSourceId(sourceId);
                personalNonKinship.setSourceType("100");
                personalNonKinship.setNonKinship(nonKinshipStr);
                personalNonKinship.setNonKinshipPerson(nonKinshipPerson);
                personalNonKinshipService.insertPersonalNonKinship(personalNonKinship);
            }
        }

        if (!isInsert&nonKinships.size()==0){
            List<PersonalNonKinship> list=personalNonKinshipService.selectPersonalNonKinshipByIdentifier(personal.getIdentifier());
            list.forEach(eve->{
                personalNonKinshipService.deletePersonalNonKinshipById(eve.getRid());
            });
        }
        //民族
        JSONArray nationalitys=personalKnoledge.getJSONArray("nationalitys");
        for (int i = 0; i < nationalitys.size(); i++) {
            JSONObject nationality=nationalitys.getJSONObject(i);
            String nationalityRid=nationality.getString("rid");
            String nationalityStr=nationality.getString("nationality");

            if (org.apache.commons.lang3.StringUtils.isNotEmpty(nationalityRid)){
                PersonalNationality personalNationality=personalNationalityService.selectPersonalNationalityById(nationalityRid);
                personalNationality.setNationality(nationalityStr);
                personalNationalityService.updatePersonalNationality(personalNationality);

            }else{
                PersonalNationality personalNationality=new PersonalNationality();
                personalNationality.setRid(IdUtils.simpleUUID());
                personalNationality.setIdentifier(personal.getIdentifier());
                personalNationality.setSourceId(sourceId);
                personalNationality.setSourceType("100");
                personalNationality.setNationality(nationalityStr);
                personalNationalityService.insertPersonalNationality(personalNationality);
            }
        }

        if (!isInsert&nationalitys.size()==0){
            List<PersonalNationality> list=personalNationalityService.selectPersonalNationalityByIdentifier(personal.getIdentifier());
            list.forEach(eve->{
                personalNationalityService.deletePersonalNationalityById(eve.getRid());
            });
        }

        //籍贯
        JSONArray nativePlaces=personalKnoledge.getJSONArray("nativePlaces");
        for (int i = 0; i < nativePlaces.size(); i++) {
            JSONObject nativePlacesJsonObject=nativePlaces.getJSONObject(i);
            String nativePlaceRid=nativePlacesJsonObject.getString("rid");
            String nativePlaceStr=nativePlacesJsonObject.getString("nativePlace");

            if (org.apache.commons.lang3.StringUtils.isNotEmpty(nativePlaceRid)){
                PersonalNativePlace nativePlacess=personalNativePlaceService.selectPersonalNativePlaceById(nativePlaceRid);
                nativePlacess.setNativePlace(nativePlaceStr);
                personalNativePlaceService.updatePersonalNativePlace(nativePlacess);

            }else{
                PersonalNativePlace nativePlacess=new PersonalNativePlace();
                nativePlacess.setRid(IdUtils.simpleUUID());
                nativePlacess.setIdentifier(personal.getIdentifier());
                nativePlacess.setSourceId(sourceId);
                nativePlacess.setSourceType("100");
                nativePlacess.setNativePlace(nativePlaceStr);
                personalNativePlaceService.insertPersonalNativePlace(nativePlacess);
            }
        }
        if (!isInsert&nativePlaces.size()==0){
            List<PersonalNativePlace> list=personalNativePlaceService.selectPersonalNativePlaceByIdentifier(personal.getIdentifier());
            list.forEach(eve->{
                personalNativePlaceService.deletePersonalNativePlaceById(eve.getRid());
            });
        }

        //备注
        JSONArray notes=personalKnoledge.getJSONArray("notes");
        for (int i = 0; i < notes.size(); i++) {
            JSONObject notesJsonObject=notes.getJSONObject(i);
            String notesRid=notesJsonObject.getString("rid");
            String notesStr=notesJsonObject.getString("notes");

            if (org.apache.commons.lang3.StringUtils.isNotEmpty(notesRid)){
                PersonalNotes personalNotes=personalNotesService.selectPersonalNotesById(notesRid);
                personalNotes.setNotes(notesStr);
                personalNotesService.updatePersonalNotes(personalNotes);

            }else{
                PersonalNotes personalNotes=new PersonalNotes();
                personalNotes.setRid(IdUtils.simpleUUID());
                personalNotes.setIdentifier(personal.getIdentifier());
                personalNotes.setSourceId(sourceId);
                personalNotes.setSourceType("100");
                personalNotes.setNotes(notesStr);
                personalNotesService.insertPersonalNotes(personalNotes);
            }
        }

        if (!isInsert&notes.size()==0){
            List<PersonalNotes> list=personalNotesService.selectPersonalNotesByIdentifier(personal.getIdentifier());
            list.forEach(eve->{
                personalNotesService.deletePersonalNotesById(eve.getRid());
            });
        }




    }

    @Autowired
    private IPersonalService personalService;
    @Autowired
    IPersonalBiographyService personalBiographyService;
    @Autowired
    IPersonalEmploymentService personalEmploymentService;
    @Autowired
    IPersonalKinshipService personalKinshipService;

    @Autowired
    IPersonalNationalityService personalNationalityService;

    @Autowired
    IPersonalNativePlaceService personalNativePlaceService;

    @Autowired
    IPersonalNonKinshipService personalNonKinshipService;

    @Autowired
    IPersonalNotesService personalNotesService;
    @Autowired
    ILiteraturePersonalService literaturePersonalService;
    ILiteraturePropertiesService literaturePropertiesService;
}
