package com.gardanex.book.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.book.domain.BookPersonal;
import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.service.IBookPersonalService;
import com.gardanex.book.service.IBookPropertiesService;
import com.gardanex.book.service.IKnowledgeService;
import com.gardanex.common.utils.StringUtils;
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
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("bookKnowledgeServiceImpl")
public class BookKnowledgeServiceImpl implements IKnowledgeService
{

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
    IBookPropertiesService bookPropertiesService;

    @Autowired
    IBookPersonalService bookPersonalService;




    /**
     * 通过JSONObject新增或修改人物
     * @param jsonObject
     */
    @Override
    public void addOrUpdatePersonal(JSONObject jsonObject) {
        JSONObject baseData = jsonObject.getJSONObject("baseData");
        String sourceId = baseData.getString("sourceId");
        String pzIdentifier = baseData.getString("pzIdentifier");
        String rid = baseData.getString("rid");
        String gender = baseData.getString("gender");
        String period = baseData.getString("period");
        String personalName = baseData.getString("personalName");
        String birthDate = baseData.getString("birthDate");
        String deathDate = baseData.getString("deathDate");
        String personalNameIndex = baseData.getString("personalNameIndex");
        boolean isInsert = false;
        //基本信息
        Personal personal;
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) {  //不为空
            personal = personalService.selectPersonalById(rid);
        } else {
            personal = new Personal();

            personal.setRid(IdUtils.simpleUUID());
            personal.setBirthDateRole("C.E.");
            personal.setDeathDateRole("C.E.");

            String maxIdentifier = personalService.selectMaxIdentifierBySourceId(sourceId);
            if (org.apache.commons.lang3.StringUtils.isEmpty(maxIdentifier)) {
                maxIdentifier = sourceId + "RW00001";
            } else {
                maxIdentifier = sourceId + "RW" + String.format("%05d", Integer.valueOf(maxIdentifier.replace(sourceId + "RW", "")) + 1);
            }
            personal.setIdentifier(maxIdentifier);
            personal.setSourceId(sourceId);
            //选择第一本书作为来源
            BookProperties bookProperties = new BookProperties();
            bookProperties.setSourceId(sourceId);
            String sourceName = bookPropertiesService.selectBookPropertiesList(bookProperties).get(0).getTitle();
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
        } else {
            personalService.insertPersonal(personal);
            isInsert = true;
        }

        //新增人物时关联到书籍
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(pzIdentifier) && isInsert) {
            BookPersonal bookPersonal = new BookPersonal();
            bookPersonal.setRid(IdUtils.simpleUUID());
            bookPersonal.setBookSourceId(sourceId);
            bookPersonal.setIdentifier(pzIdentifier);
            bookPersonal.setPersonalName(personal.getPersonalName());
            bookPersonal.setRefSourceIdentifier(personal.getIdentifier());
            //此人物来自 "人物知识库"
            bookPersonal.setRefSourceType("RW");
            bookPersonalService.insertBookPersonal(bookPersonal);
        }

        //1.人物生平
        JSONArray biographys = jsonObject.getJSONArray("biographys");
        for (int i = 0; i < biographys.size(); i++) {
            JSONObject biography = biographys.getJSONObject(i);
            String biographyRid = biography.getString("rid");
            String biographyStr = biography.getString("biography");
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(biographyRid)) {
                PersonalBiography personalBiography = personalBiographyService.selectPersonalBiographyById(biographyRid);
                personalBiography.setBiography(biographyStr);
                personalBiographyService.updatePersonalBiography(personalBiography);
            } else {
                PersonalBiography personalBiography = new PersonalBiography();
                personalBiography.setRid(IdUtils.simpleUUID());
                personalBiography.setIdentifier(personal.getIdentifier());
                personalBiography.setSourceId(sourceId);
                personalBiography.setSourceType("100");
                personalBiography.setBiography(biographyStr);
                personalBiography.setOrderNum(1);
                personalBiographyService.insertPersonalBiography(personalBiography);
            }
        }
        if (!isInsert && biographys.size() == 0) {
            //没有人物生平了， 删除数据库存储的人物生平
            List<PersonalBiography> list = personalBiographyService.selectPersonalBiographyByIdentifier(personal.getIdentifier());
            list.forEach(eve ->
                    personalBiographyService.deletePersonalBiographyById(eve.getRid())
            );
        }

        //2.入仕经历
        JSONArray personalEmployments = jsonObject.getJSONArray("employment");
        for (int i = 0; i < personalEmployments.size(); i++) {
            JSONObject employment = personalEmployments.getJSONObject(i);
            String employmentRid = employment.getString("rid");
            String institution = employment.getString("institution");
            String organizationAddress = employment.getString("organizationAddress");
            String position = employment.getString("position");
            String employTime = employment.getString("employTime");
            String employTime2 = employment.getString("employTime2");

            PersonalEmployment personalEmployment;
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(employmentRid)) {
                personalEmployment = personalEmploymentService.selectPersonalEmploymentById(employmentRid);
            } else {
                personalEmployment = new PersonalEmployment();
                personalEmployment.setRid(IdUtils.simpleUUID());
                personalEmployment.setIdentifier(personal.getIdentifier());
                personalEmployment.setSourceId(sourceId);
                personalEmployment.setSourceType("h0");
                personalEmployment.setOrderNum(1);
            }
            personalEmployment.setInstitution(institution);
            personalEmployment.setPosition(position);
            personalEmployment.setOrganizationAddress(organizationAddress);
            personalEmployment.setEmployTime(employTime);
            personalEmployment.setEmployTime2(employTime2);
            if(org.apache.commons.lang3.StringUtils.isNotEmpty(employmentRid)){
                personalEmploymentService.updatePersonalEmployment(personalEmployment);
            }else{
                personalEmploymentService.insertPersonalEmployment(personalEmployment);
            }
        }
        if (!isInsert && personalEmployments.size() == 0) {
            //没有人物入仕经历了， 删除数据库存储的人物入仕经历
            List<PersonalEmployment> list = personalEmploymentService.selectPersonalEmploymentByIdentifier(personal.getIdentifier());
            list.forEach(eve ->
                    personalEmploymentService.deletePersonalEmploymentById(eve.getRid())
            );
        }

        //3.亲属关系
        JSONArray kinships = jsonObject.getJSONArray("kinships");
        for (int i = 0; i < kinships.size(); i++) {
            JSONObject kinship = kinships.getJSONObject(i);
            String kinshipRid = kinship.getString("rid");
            String kinshipStr = kinship.getString("kinship");
            String kinshipPerson = kinship.getString("kinshipPerson");
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(kinshipRid)) {
                PersonalKinship personalKinship = personalKinshipService.selectPersonalKinshipById(kinshipRid);
                personalKinship.setKinship(kinshipStr);
                personalKinship.setKinshipPerson(kinshipPerson);
                personalKinshipService.updatePersonalKinship(personalKinship);
            } else {
                PersonalKinship personalKinship = new PersonalKinship();
                personalKinship.setRid(IdUtils.simpleUUID());
                personalKinship.setIdentifier(personal.getIdentifier());
                personalKinship.setSourceId(sourceId);
                personalKinship.setSourceType("100");
                personalKinship.setKinship(kinshipStr);
                personalKinship.setKinshipPerson(kinshipPerson);
                personalKinshipService.insertPersonalKinship(personalKinship);
            }
        }
        if (!isInsert && kinships.size() == 0) {
            //没有亲属关系了， 删除数据库存储的亲属关系
            List<PersonalKinship> list = personalKinshipService.selectPersonalKinshipByIdentifier(personal.getIdentifier());
            list.forEach(eve ->
                    personalKinshipService.deletePersonalKinshipById(eve.getRid())
            );
        }

        //4.非亲属关系
        JSONArray nonKinships = jsonObject.getJSONArray("nonKinships");
        for (int i = 0; i < nonKinships.size(); i++) {
            JSONObject nonKinship = nonKinships.getJSONObject(i);
            String kinshipRid = nonKinship.getString("rid");
            String nonKinshipStr = nonKinship.getString("nonKinship");
            String nonKinshipPerson = nonKinship.getString("nonKinshipPerson");
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(kinshipRid)) {
                PersonalNonKinship personalNonKinship = personalNonKinshipService.selectPersonalNonKinshipById(kinshipRid);
                personalNonKinship.setNonKinship(nonKinshipStr);
                personalNonKinship.setNonKinshipPerson(nonKinshipPerson);
                personalNonKinshipService.updatePersonalNonKinship(personalNonKinship);
            } else {
                PersonalNonKinship personalNonKinship = new PersonalNonKinship();
                personalNonKinship.setRid(IdUtils.simpleUUID());
                personalNonKinship.setIdentifier(personal.getIdentifier());
                personalNonKinship.setSourceId(sourceId);
                personalNonKinship.setSourceType("100");
                personalNonKinship.setNonKinship(nonKinshipStr);
                personalNonKinship.setNonKinshipPerson(nonKinshipPerson);
                personalNonKinshipService.insertPersonalNonKinship(personalNonKinship);
            }
        }
        if (!isInsert && nonKinships.size() == 0) {
            //没有非亲属关系了， 删除数据库存储的非亲属关系
            List<PersonalNonKinship> list = personalNonKinshipService.selectPersonalNonKinshipByIdentifier(personal.getIdentifier());
            list.forEach(eve ->
                    personalNonKinshipService.deletePersonalNonKinshipById(eve.getRid())
            );
        }

        //5.国族关系
        JSONArray nationalitys = jsonObject.getJSONArray("nationalitys");
        for (int i = 0; i < nationalitys.size(); i++) {
            JSONObject nationality = nationalitys.getJSONObject(i);
            String nationalityRid = nationality.getString("rid");
            String nationalityStr = nationality.getString("nationality");
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(nationalityRid)) {
                PersonalNationality personalNationality = personalNationalityService.selectPersonalNationalityById(nationalityRid);
                personalNationality.setNationality(nationalityStr);
                personalNationalityService.updatePersonalNationality(personalNationality);
            } else {
                PersonalNationality personalNationality = new PersonalNationality();
                personalNationality.setRid(IdUtils.simpleUUID());
                personalNationality.setIdentifier(personal.getIdentifier());
                personalNationality.setSourceId(sourceId);
                personalNationality.setSourceType("100");
                personalNationality.setNationality(nationalityStr);
                personalNationalityService.insertPersonalNationality(personalNationality);
            }
        }
        if (!isInsert && nationalitys.size() == 0) {
            //没有国族关系了， 删除数据库存储的国族关系
            List<PersonalNationality> list = personalNationalityService.selectPersonalNationalityByIdentifier(personal.getIdentifier());
            list.forEach(eve ->
                    personalNationalityService.deletePersonalNationalityById(eve.getRid())
            );
        }

        //6.籍贯
        JSONArray nativePlaces = jsonObject.getJSONArray("nativePlaces");
        for (int i = 0; i < nativePlaces.size(); i++) {
            JSONObject nativePlacesJsonObject = nativePlaces.getJSONObject(i);
            String nativePlaceRid = nativePlacesJsonObject.getString("rid");
            String nativePlaceStr = nativePlacesJsonObject.getString("nativePlace");
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(nativePlaceRid)) {
                PersonalNativePlace nativePlacess = personalNativePlaceService.selectPersonalNativePlaceById(nativePlaceRid);
                nativePlacess.setNativePlace(nativePlaceStr);
                personalNativePlaceService.updatePersonalNativePlace(nativePlacess);
            } else {
                PersonalNativePlace nativePlacess = new PersonalNativePlace();
                nativePlacess.setRid(IdUtils.simpleUUID());
                nativePlacess.setIdentifier(personal.getIdentifier());
                nativePlacess.setSourceId(sourceId);
                nativePlacess.setSourceType("100");
                nativePlacess.setNativePlace(nativePlaceStr);
                personalNativePlaceService.insertPersonalNativePlace(nativePlacess);
            }
        }
        if (!isInsert && nativePlaces.size() == 0) {
            //没有籍贯了， 删除数据库存储的籍贯
            List<PersonalNativePlace> list = personalNativePlaceService.selectPersonalNativePlaceByIdentifier(personal.getIdentifier());
            list.forEach(eve ->
                    personalNativePlaceService.deletePersonalNativePlaceById(eve.getRid())
            );
        }

        //7.备注
        JSONArray notes = jsonObject.getJSONArray("notes");
        for (int i = 0; i < notes.size(); i++) {
            JSONObject notesJsonObject = notes.getJSONObject(i);
            String notesRid = notesJsonObject.getString("rid");
            String notesStr = notesJsonObject.getString("notes");
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(notesRid)) {
                PersonalNotes personalNotes = personalNotesService.selectPersonalNotesById(notesRid);
                personalNotes.setNotes(notesStr);
                personalNotesService.updatePersonalNotes(personalNotes);
            } else {
                PersonalNotes personalNotes = new PersonalNotes();
                personalNotes.setRid(IdUtils.simpleUUID());
                personalNotes.setIdentifier(personal.getIdentifier());
                personalNotes.setSourceId(sourceId);
                personalNotes.setSourceType("100");
                personalNotes.setNotes(notesStr);
                personalNotesService.insertPersonalNotes(personalNotes);
            }
        }
        if (!isInsert && notes.size() == 0) {
            //没有备注了， 删除数据库存储的备注
            List<PersonalNotes> list = personalNotesService.selectPersonalNotesByIdentifier(personal.getIdentifier());
            list.forEach(eve ->
                    personalNotesService.deletePersonalNotesById(eve.getRid())
            );
        }




    }
}
