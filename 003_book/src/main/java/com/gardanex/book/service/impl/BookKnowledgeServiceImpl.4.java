package com.gardanex.book.service.impl;
import com.gardanex.book.service.IKnowledgeService;
import com.gardanex.knowledge.event.domain.Event;
import com.gardanex.knowledge.event.domain.EventAbbreviate;
import com.gardanex.knowledge.event.domain.EventAchievement;
import com.gardanex.knowledge.event.domain.EventDes;
import com.gardanex.knowledge.event.domain.EventPersonal;
import com.gardanex.knowledge.event.domain.EventPlace;
import com.gardanex.knowledge.event.service.IEventAbbreviateService;
import com.gardanex.knowledge.event.service.IEventAchievementService;
import com.gardanex.knowledge.event.service.IEventDesService;
import com.gardanex.knowledge.event.service.IEventPersonalService;
import com.gardanex.knowledge.event.service.IEventPlaceService;
import com.gardanex.knowledge.event.service.IEventService;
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
import com.gardanex.knowledge.organization.domain.Org;
import com.gardanex.knowledge.organization.domain.OrgAbbreviate;
import com.gardanex.knowledge.organization.domain.OrgAchievement;
import com.gardanex.knowledge.organization.domain.OrgAddr;
import com.gardanex.knowledge.organization.domain.OrgDes;
import com.gardanex.knowledge.organization.domain.OrgEvent;
import com.gardanex.knowledge.organization.domain.OrgNext;
import com.gardanex.knowledge.organization.domain.OrgPersonal;
import com.gardanex.knowledge.organization.domain.OrgPrev;
import com.gardanex.knowledge.organization.service.IOrgAbbreviateService;
import com.gardanex.knowledge.organization.service.IOrgAchievementService;
import com.gardanex.knowledge.organization.service.IOrgAddrService;
import com.gardanex.knowledge.organization.service.IOrgDesService;
import com.gardanex.knowledge.organization.service.IOrgEventService;
import com.gardanex.knowledge.organization.service.IOrgNextService;
import com.gardanex.knowledge.organization.service.IOrgPersonalService;
import com.gardanex.knowledge.organization.service.IOrgPrevService;
import com.gardanex.knowledge.organization.service.IOrgService;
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
import com.gardanex.knowledge.product.domain.Product;
import com.gardanex.knowledge.product.domain.ProductDes;
import com.gardanex.knowledge.product.domain.ProductYield;
import com.gardanex.knowledge.product.service.IProductDesService;
import com.gardanex.knowledge.product.service.IProductService;
import com.gardanex.knowledge.product.service.IProductYieldService;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.ui.ModelMap;

/**
 * 电子书相关知识点接口实现类
 *
 */
@Service("bookKnowledgeServiceImpl")
public class BookKnowledgeServiceImpl implements IKnowledgeService {

	@Autowired
	private IEventService eventService;
	
	@Autowired
	private IOrgService orgService;
	
	@Autowired
	private IGeographicalService geographicalService;
	
	@Autowired
	private IPersonalService personalService;

	@Autowired
	private IProductService productService;
	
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
	IEventAbbreviateService eventAbbreviateService;
	@Autowired
	IEventAchievementService eventAchievementService;
	@Autowired
	IEventDesService eventDesService;
	@Autowired
	IEventPersonalService eventPersonalService;
	@Autowired
	IEventPlaceService eventPlaceService;
	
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
	IOrgAbbreviateService orgAbbreviateService;
	@Autowired
	IOrgAchievementService orgAchievementService;
	@Autowired
	IOrgAddrService orgAddrService;
	@Autowired
	IOrgDesService orgDesService;
	@Autowired
	IOrgEventService orgEventService;
	@Autowired
	IOrgNextService orgNextService;
	@Autowired
	IOrgPrevService orgPrevService;
	@Autowired
	IOrgPersonalService orgPersonalService;
	
	@Autowired
	IProductDesService productDesService;
	@Autowired
	IProductYieldService productYieldService;

	@Override
	public void editKnowledge(String rid, String type, ModelMap mmap) {
		switch (type) {
		case "事件":
			Event event = eventService.selectEventById(rid);
			mmap.put("event", event);
			mmap.put("sourceId", event.getSourceId());
			EventAbbreviate eventAbbreviate = new EventAbbreviate();
			eventAbbreviate.setIdentifier(event.getIdentifier());
			List<EventAbbreviate> eventAbbreviateList = eventAbbreviateService.selectEventAbbreviateList(eventAbbreviate);
			mmap.put("eventAbbreviateList", eventAbbreviateList);
			EventAchievement eventAchievement = new EventAchievement();
			eventAchievement.setIdentifier(event.getIdentifier());
			List<EventAchievement> eventAchievementList = eventAchievementService.selectEventAchievementList(eventAchievement);
			mmap.put("eventAchievementList", eventAchievementList);
			EventDes eventDes = new EventDes();
			eventDes.setIdentifier(event.getIdentifier());
			List<EventDes> eventDesList = eventDesService.selectEventDesList(eventDes);
			mmap.put("eventDesList", eventDesList);
			EventPersonal eventPersonal = new EventPersonal();
			eventPersonal.setIdentifier(event.getIdentifier());
			List<EventPersonal> eventPersonalList = eventPersonalService.selectEventPersonalList(eventPersonal);
			mmap.put("eventPersonalList", eventPersonalList);
			EventPlace eventPlace = new EventPlace();
			eventPlace.setIdentifier(event.getIdentifier());
			List<EventPlace> eventPlaceList = eventPlaceService.selectEventPlaceList(eventPlace);
			mmap.put("eventPlaceList", eventPlaceList);
			break;
		case "机构":
			Org org = orgService.selectOrgById(rid);
			mmap.put("org", org);
			mmap.put("sourceId", org.getSourceId());
			OrgAbbreviate orgAbbreviate = new OrgAbbreviate();
			orgAbbreviate.setIdentifier(org.getIdentifier());
			List<OrgAbbreviate> orgAbbreviateList = orgAbbreviateService.selectOrgAbbreviateList(orgAbbreviate);
			mmap.put("orgAbbreviateList", orgAbbreviateList);
			OrgAchievement orgAchievement = new OrgAchievement();
			orgAchievement.setIdentifier(org.getIdentifier());
			List<OrgAchievement> orgAchievementList = orgAchievementService.selectOrgAchievementList(orgAchievement);
			mmap.put("orgAchievementList", orgAchievementList);
			OrgAddr orgAddr = new OrgAddr();
			orgAddr.setIdentifier(org.getIdentifier());
			List<OrgAddr> orgAddrList = orgAddrService.selectOrgAddrList(orgAddr);
			mmap.put("orgAddrList", orgAddrList);
			OrgDes orgDes = new OrgDes();
			orgDes.setIdentifier(org.getIdentifier());
			List<OrgDes> orgDesList = orgDesService.selectOrgDesList(orgDes);
			mmap.put("orgDesList", orgDesList);
			OrgEvent orgEvent = new OrgEvent();
			orgEvent.setIdentifier(org.getIdentifier());
			List<OrgEvent> orgEventList = orgEventService.selectOrgEventList(orgEvent);
			mmap.put("orgEventList", orgEventList);
			OrgPrev orgPrev = new OrgPrev();
			orgPrev.setIdentifier(org.getIdentifier());
			List<OrgPrev> orgPrevList = orgPrevService.selectOrgPrevList(orgPrev);
			mmap.put("orgPrevList", orgPrevList);
			OrgNext orgNext = new OrgNext();
			orgNext.setIdentifier(org.getIdentifier());
			List<OrgNext> orgNextList = orgNextService.selectOrgNextList(orgNext);
			mmap.put("orgNextList", orgNextList);
			OrgPersonal orgPersonal = new OrgPersonal();
			orgPersonal.setIdentifier(org.getIdentifier());
			List<OrgPersonal> orgPersonalList = orgPersonalService.selectOrgPersonalList(orgPersonal);
			mmap.put("orgPersonalList", orgPersonalList);
			break;
		case "地理":
			Geographical geographical = geographicalService.selectGeographicalById(rid);
			mmap.put("geographical", geographical);
			mmap.put("sourceId", geographical.getSourceId());
			GeographicalAbbreviate geographicalAbbreviate = new GeographicalAbbreviate();
			geographicalAbbreviate.setIdentifier(geographical.getIdentifier());
			List<GeographicalAbbreviate> geographicalAbbreviateList = geographicalAbbreviateService.selectGeographicalAbbreviateList(geographicalAbbreviate);
			mmap.put("geographicalAbbreviateList", geographicalAbbreviateList);
			GeographicalAzimuth geographicalAzimuth = new GeographicalAzimuth();
			geographicalAzimuth.setIdentifier(geographical.getIdentifier());
			List<GeographicalAzimuth> geographicalAzimuthList = geographicalAzimuthService.selectGeographicalAzimuthList(geographicalAzimuth);
			mmap.put("geographicalAzimuthList", geographicalAzimuthList);
			GeographicalEvolution geographicalEvolution = new GeographicalEvolution();
			geographicalEvolution.setIdentifier(geographical.getIdentifier());
			List<GeographicalEvolution> geographicalEvolutionList = geographicalEvolutionService.selectGeographicalEvolutionList(geographicalEvolution);
			mmap.put("geographicalEvolutionList", geographicalEvolutionList);
			GeographicalCoordinate geographicalCoordinate = new GeographicalCoordinate();
			geographicalCoordinate.setIdentifier(geographical.getIdentifier());
			List<GeographicalCoordinate> geographicalCoordinateList = geographicalCoordinateService.selectGeographicalCoordinateList(geographicalCoordinate);
			mmap.put("geographicalCoordinateList", geographicalCoordinateList);
			GeographicalJurisdiction geographicalJurisdiction = new GeographicalJurisdiction();
			geographicalJurisdiction.setIdentifier(geographical.getIdentifier());
			List<GeographicalJurisdiction> geographicalJurisdictionList = geographicalJurisdictionService.selectGeographicalJurisdictionList(geographicalJurisdiction);
			mmap.put("geographicalJurisdictionList", geographicalJurisdictionList);
			GeographicalSubjection geographicalSubjection = new GeographicalSubjection();
			geographicalSubjection.setIdentifier(geographical.getIdentifier());
			List<GeographicalSubjection> geographicalSubjectionList = geographicalSubjectionService.selectGeographicalSubjectionList(geographicalSubjection);
			mmap.put("geographicalSubjectionList", geographicalSubjectionList);
			GeographicalVariantName geographicalVariantName = new GeographicalVariantName();
			geographicalVariantName.setIdentifier(geographical.getIdentifier());
			List<GeographicalVariantName> geographicalVariantNameList = geographicalVariantNameService.selectGeographicalVariantNameList(geographicalVariantName);
			mmap.put("geographicalVariantNameList", geographicalVariantNameList);
			break;
		case "人物":
			Personal personal = personalService.selectPersonalById(rid);
			mmap.put("personal", personal);
			mmap.put("sourceId", personal.getSourceId());
			List<PersonalBiography> biographyList = personalBiographyService.selectPersonalBiographyByIdentifier(personal.getIdentifier());//传记资料
			mmap.put("biographyList", biographyList);
			List<PersonalEmployment> personalEmploymentsList = personalEmploymentService.selectPersonalEmploymentByIdentifier(personal.getIdentifier());//职务
			mmap.put("personalEmploymentsList", personalEmploymentsList);
			List<PersonalKinship> personalKinshipsList  = personalKinshipService.selectPersonalKinshipByIdentifier(personal.getIdentifier());//血缘亲属
			mmap.put("personalKinshipsList", personalKinshipsList);
			List<PersonalNationality> personalNationalityList  = personalNationalityService.selectPersonalNationalityByIdentifier(personal.getIdentifier());//民族
			mmap.put("personalNationalityList", personalNationalityList);
			List<PersonalNativePlace> personalNativePlacesList  = personalNativePlaceService.selectPersonalNativePlaceByIdentifier(personal.getIdentifier());//籍贯
			mmap.put("personalNativePlaces", personalNativePlacesList);
			List<PersonalNonKinship> personalNonKinshipList  = personalNonKinshipService.selectPersonalNonKinshipByIdentifier(personal.getIdentifier());//非血缘亲属
			mmap.put("personalNonKinshipList", personalNonKinshipList);
			List<PersonalNotes> personalNotesList  = personalNotesService.selectPersonalNotesByIdentifier(personal.getIdentifier());
			mmap.put("personalNotesList", personalNotesList);
			break;
		case "物产":
			Product product = productService.selectProductById(rid);
			mmap.put("product", product);
			mmap.put("sourceId", product.getSourceId());
			ProductDes productDes = new ProductDes();
			productDes.setIdentifier(product.getIdentifier());
			List<ProductDes> productDesList = productDesService.selectProductDesList(productDes);
			mmap.put("productDesList", productDesList);
			ProductYield productYield = new ProductYield();
			productYield.setIdentifier(product.getIdentifier());
			List<ProductYield> productYieldList = productYieldService.selectProductYieldList(productYield);
			mmap.put("productYieldList", productYieldList);
			break;
		default:
			break;
		}
	}
}
