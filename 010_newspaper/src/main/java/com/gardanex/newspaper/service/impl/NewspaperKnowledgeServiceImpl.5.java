package com.gardanex.newspaper.service.impl;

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
import com.gardanex.newspaper.domain.NewspaperPersonal;
import com.gardanex.newspaper.domain.NewspaperProperties;
import com.gardanex.newspaper.mapper.NewspaperPropertiesMapper;
import com.gardanex.newspaper.service.IKnowledgeService;
import com.gardanex.newspaper.service.INewspaperPersonalService;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 知识库Service业务层处理
 */
@Service("newspaperKnowledgeServiceImpl")
public class NewspaperKnowledgeServiceImpl implements IKnowledgeService {

    /**
     * 人物
     */
    @Autowired
    private IPersonalService personalService;
    /**
     * 生平
     */
    @Autowired
    IPersonalBiographyService personalBiographyService;
    /**
     * 就业
     */
    @Autowired
    IPersonalEmploymentService personalEmploymentService;
    /**
     * 亲属
     */
    @Autowired
    IPersonalKinshipService personalKinshipService;
    /**
     * 国籍
     */
    @Autowired
    IPersonalNationalityService personalNationalityService;
    /**
     * 籍贯
     */
    @Autowired
    IPersonalNativePlaceService personalNativePlaceService;
    /**
     * 非亲属
     */
    @Autowired
    IPersonalNonKinshipService personalNonKinshipService;
    /**
     * 附注
     */
    @Autowired
    IPersonalNotesService personalNotesService;
    @Autowired
    INewspaperPersonalService newspaperPersonalService;
    @Autowired
    NewspaperPropertiesMapper newspaperPropertiesMapper;

    /**
     * Inserts a new person when baseData.rid is empty, otherwise updates that person. Then it
     * syncs each child list (biographys, employment, kinships, nonKinships, nationalitys,
     * nativePlaces, notes) in this fixed order. Each child entry with a rid updates that row and
     * each entry without one inserts a new row. Every array key must be present in the JSON:
     * fastjson returns null for a missing key, and the size() call then throws.
     */
    @Override
    public void addOrUpdatePersonal(JSONObject jsonObject) {
        // baseData is required; without it every field read below fails.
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
        // This is set only after the insert succeeds. It controls both the link to pzIdentifier
        // and whether empty child lists clear existing rows.
        boolean isInsert = false;
        Personal personal;
        // rid不为空则为修改操作，否则为添加
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) {
            // On update the stored identifier, sourceId and source fields are kept. Only the
            // fields set after this branch are overwritten.
            personal = personalService.selectPersonalById(rid);
        } else {
            personal = new Personal();
            personal.setRid(IdUtils.simpleUUID());
            // A new person's birth and death dates are always marked "C.E."; updates leave the
            // stored marks as they are.
            personal.setBirthDateRole("C.E.");
            personal.setDeathDateRole("C.E.");
            // 取出此来源下最大的人物标识
            String maxIdentifier = personalService.selectMaxIdentifierBySourceId(sourceId);
            // 为空，说明此来源无人物，则为第一个
            if (org.apache.commons.lang3.StringUtils.isEmpty(maxIdentifier)) {
                // The first person under a source always gets sequence 00001.
                maxIdentifier = sourceId + "RW00001";
            } else {
                // 取出数字再自加
                maxIdentifier = sourceId + "RW" + String.format("%05d", Integer.valueOf(maxIdentifier.replace(sourceId + "RW", "")) + 1);
            }
            personal.setIdentifier(maxIdentifier);
            personal.setSourceId(sourceId);
            // 查询来源的名字
            NewspaperProperties newspaperProperties = new NewspaperProperties();
            newspaperProperties.setSourceId(sourceId);
            // This assumes at least one properties row exists for sourceId. An empty list makes
            // get(0) throw, so the person is not inserted.
            String sourceName = newspaperPropertiesMapper.selectNewspaperPropertiesList(newspaperProperties).get(0).getTitle();
            personal.setSourceName(sourceName);
            // New persons created here always carry source type "100".
            personal.setSourceType("100");
        }
        personal.setGender(gender);
        personal.setPeriod(period);
        personal.setPersonalName(personalName);
        personal.setBirthDate(birthDate);
        personal.setDeathDate(deathDate);
        personal.setPersonalNameIndex(personalNameIndex);
        // This tests rid again, not isInsert, so the branch taken here always matches the
        // load-or-create branch above.
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) {
            personalService.updatePersonal(personal);
        } else {
            personalService.insertPersonal(personal);
            isInsert = true;
        }
        // 新增人物时关联到给定的标识
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(pzIdentifier) && isInsert) {
            NewspaperPersonal bookPersonal = new NewspaperPersonal();
            bookPersonal.setRid(IdUtils.simpleUUID());
            bookPersonal.setNewspaperSourceId(sourceId);
            bookPersonal.setIdentifier(pzIdentifier);
            bookPersonal.setPersonalName(personal.getPersonalName());
            // Links are made through the generated person identifier, not the rid.
            bookPersonal.setRefSourceIdentifier(personal.getIdentifier());
            bookPersonal.setRefSourceType("RW");
            newspaperPersonalService.insertNewspaperPersonal(bookPersonal);
        }
        // 生平处理
        JSONArray biographys = jsonObject.getJSONArray("biographys");
        for (int i = 0; i < biographys.size(); i++) {
            JSONObject biography = biographys.getJSONObject(i);
            String biographyRid = biography.getString("rid");
            String biographyStr = biography.getString("biography");
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(biographyRid)) {
                // The rid must point to an existing biography, since the loaded object is changed
                // directly.
                PersonalBiography personalBiography = personalBiographyService.selectPersonalBiographyById(biographyRid);
                personalBiography.setBiography(biographyStr);
                personalBiographyService.updatePersonalBiography(personalBiography);
            } else {
                PersonalBiography personalBiography = new PersonalBiography();
                personalBiography.setRid(IdUtils.simpleUUID());
                // Child rows reference the person by identifier. On update that is the stored
                // identifier, so they stay tied to the same person.
                personalBiography.setIdentifier(personal.getIdentifier());
                // On update, new child rows take sourceId from baseData rather than from the
                // stored person.
                personalBiography.setSourceId(sourceId);
                personalBiography.setSourceType("100");
                personalBiography.setBiography(biographyStr);
                // Every new biography gets orderNum 1; no ordering is computed.
                personalBiography.setOrderNum(1);
                personalBiographyService.insertPersonalBiography(personalBiography);
            }
        }
        // 如果是修改操作 且 提交的数量为0
        if (!isInsert && biographys.size() == 0) {
            // 则把此人已有的记录删除
            List<PersonalBiography> list = personalBiographyService.selectPersonalBiographyByIdentifier(personal.getIdentifier());
            // Rows are deleted one by one by rid.
            list.forEach(eve -> personalBiographyService.deletePersonalBiographyById(eve.getRid()));
        }

        // 就业处理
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
            // A submitted rid must name an existing employment row. The same fields are then set
            // on both the loaded row and a new one.
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(employmentRid)) {
                personalEmployment = personalEmploymentService.selectPersonalEmploymentById(employmentRid);
            } else {
                personalEmployment = new PersonalEmployment();
                personalEmployment.setRid(IdUtils.simpleUUID());
                personalEmployment.setIdentifier(personal.getIdentifier());
                personalEmployment.setSourceId(sourceId);
                // New employment rows get source type "h0". The other child tables use "100".
                personalEmployment.setSourceType("h0");
                // Every new employment row gets orderNum 1.
                personalEmployment.setOrderNum(1);
            }
            personalEmployment.setInstitution(institution);
            personalEmployment.setPosition(position);
            personalEmployment.setOrganizationAddress(organizationAddress);
            personalEmployment.setEmployTime(employTime);
            personalEmployment.setEmployTime2(employTime2);
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(employmentRid)) {
                personalEmploymentService.updatePersonalEmployment(personalEmployment);
            } else {
                personalEmploymentService.insertPersonalEmployment(personalEmployment);
            }
        }
        // 如果是修改操作 且 提交的数量为0
        if (!isInsert && personalEmployments.size() == 0) {
            // 则把此人已有的记录删除
            List<PersonalEmployment> list = personalEmploymentService.selectPersonalEmploymentByIdentifier(personal.getIdentifier());
            list.forEach(eve -> personalEmploymentService.deletePersonalEmploymentById(eve.getRid()));
        }

        // 亲属处理
        JSONArray kinships = jsonObject.getJSONArray("kinships");
        for (int i = 0; i < kinships.size(); i++) {
            JSONObject kinship = kinships.getJSONObject(i);
            String kinshipRid = kinship.getString("rid");
            String kinshipStr = kinship.getString("kinship");
            String kinshipPerson = kinship.getString("kinshipPerson");
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(kinshipRid)) {
                // The rid must name an existing kinship row.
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
        // 如果是修改操作 且 提交的数量为0
        if (!isInsert && kinships.size() == 0) {
            // 则把此人已有的记录删除
            List<PersonalKinship> list = personalKinshipService.selectPersonalKinshipByIdentifier(personal.getIdentifier());
            list.forEach(eve -> personalKinshipService.deletePersonalKinshipById(eve.getRid()));
        }

        // 非亲属处理
        JSONArray nonKinships = jsonObject.getJSONArray("nonKinships");
        for (int i = 0; i < nonKinships.size(); i++) {
            JSONObject nonKinship = nonKinships.getJSONObject(i);
            String kinshipRid = nonKinship.getString("rid");
            String nonKinshipStr = nonKinship.getString("nonKinship");
            String nonKinshipPerson = nonKinship.getString("nonKinshipPerson");
            // The rid read here belongs to the non-kinship entry, despite the variable name.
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
        // 如果是修改操作 且 提交的数量为0
        if (!isInsert && nonKinships.size() == 0) {
            // 则把此人已有的记录删除
            List<PersonalNonKinship> list = personalNonKinshipService.selectPersonalNonKinshipByIdentifier(personal.getIdentifier());
            list.forEach(eve -> personalNonKinshipService.deletePersonalNonKinshipById(eve.getRid()));
        }
        // 国籍处理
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
        // 如果是修改操作 且 提交的数量为0
        if (!isInsert && nationalitys.size() == 0) {
            // 则把此人已有的记录删除
            List<PersonalNationality> list = personalNationalityService.selectPersonalNationalityByIdentifier(personal.getIdentifier());
            list.forEach(eve -> personalNationalityService.deletePersonalNationalityById(eve.getRid()));
        }

        // 籍贯处理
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
        // 如果是修改操作 且 提交的数量为0
        if (!isInsert && nativePlaces.size() == 0) {
            // 则把此人已有的记录删除
            List<PersonalNativePlace> list = personalNativePlaceService.selectPersonalNativePlaceByIdentifier(personal.getIdentifier());
            list.forEach(eve -> personalNativePlaceService.deletePersonalNativePlaceById(eve.getRid()));
        }

        // 附注处理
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
        // 如果是修改操作 且 提交的数量为0
        if (!isInsert && notes.size() == 0) {
            // 则把此人已有的记录删除
            List<PersonalNotes> list = personalNotesService.selectPersonalNotesByIdentifier(personal.getIdentifier());
            list.forEach(eve -> personalNotesService.deletePersonalNotesById(eve.getRid()));
        }
    }
}
