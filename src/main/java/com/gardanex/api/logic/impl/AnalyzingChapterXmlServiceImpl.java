/*
 * Turns a parsed chapter-XML tree into book entity objects. handlePartData takes each child part
 * and builds a BookPart, one BookPartContent per content block, chart references, and name rows
 * for persons, organizations, places and events through the handlePartInfo* helpers. It then
 * passes any nested chapters to handlePartChapterData, which builds chart, title, note and
 * language rows keyed by the chapter identifier through the handleChapter* helpers. Chart, person,
 * organization, place and event details are looked up by source id plus identifier through the
 * injected mappers. Every row created gets a fresh id from IdUtils.simpleUUID and a 1-based order
 * number taken from its position in the input list.
 */
package com.gardanex.api.logic.impl;

import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.logic.AnalyzingChapterXmlService;
import com.gardanex.book.domain.BookChart;
import com.gardanex.book.domain.BookLanguage;
import com.gardanex.book.domain.BookNotes;
import com.gardanex.book.domain.BookOtherTitle;
import com.gardanex.book.domain.BookParallelTitle;
import com.gardanex.book.domain.BookPart;
import com.gardanex.book.domain.BookPartChart;
import com.gardanex.book.domain.BookPartChartRef;
import com.gardanex.book.domain.BookPartContent;
import com.gardanex.book.domain.BookPartEvent;
import com.gardanex.book.domain.BookPartGeographical;
import com.gardanex.book.domain.BookPartOrg;
import com.gardanex.book.domain.BookPartPersonal;
import com.gardanex.chart.domain.Chart;
import com.gardanex.chart.mapper.ChartMapper;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.domain.chapter.ChapterPartXmlDTO;
import com.gardanex.common.domain.chapter.ChapterRootXmlDTO;
import com.gardanex.common.domain.chapter.ChapterXmlDTO;
import com.gardanex.common.domain.chapter.second.ChapterContentsXmlDTO;
import com.gardanex.common.domain.chapter.second.ChapterInfoXmlDTO;
import com.gardanex.common.domain.chapter.second.ChapterNotesXmlDTO;
import com.gardanex.common.domain.chapter.second.ChapterOtherVariantTitlesXmlDTO;
import com.gardanex.common.domain.chapter.second.ChapterParallelTitlePropersXmlDTO;
import com.gardanex.common.domain.chapter.second.three.ChapterContentXmlDTO;
import com.gardanex.common.domain.chapter.second.three.ChapterEndFileNameXmlDTO;
import com.gardanex.common.domain.chapter.second.three.ChapterEventNamesXmlDTO;
import com.gardanex.common.domain.chapter.second.three.ChapterGeographicalNamesXmlDTO;
import com.gardanex.common.domain.chapter.second.three.ChapterLanguagesXmlDTO;
import com.gardanex.common.domain.chapter.second.three.ChapterNoteXmlDTO;
import com.gardanex.common.domain.chapter.second.three.ChapterOrganizationNamesXmlDTO;
import com.gardanex.common.domain.chapter.second.three.ChapterOtherVariantTitleXmlDTO;
import com.gardanex.common.domain.chapter.second.three.ChapterParallelTitleProperXmlDTO;
import com.gardanex.common.domain.chapter.second.three.ChapterPersonNamesXmlDTO;
import com.gardanex.common.domain.chapter.second.three.ChapterStartFileNameXmlDTO;
import com.gardanex.common.domain.chapter.second.three.ChapterTableIdsXmlDTO;
import com.gardanex.common.domain.chapter.second.three.four.ChapterContentAnchorXmlDTO;
import com.gardanex.common.domain.chapter.second.three.four.ChapterContentEventXmlDTO;
import com.gardanex.common.domain.chapter.second.three.four.ChapterContentGeographicalXmlDTO;
import com.gardanex.common.domain.chapter.second.three.four.ChapterContentOrganizationXmlDTO;
import com.gardanex.common.domain.chapter.second.three.four.ChapterContentPersonalXmlDTO;
import com.gardanex.common.domain.chapter.second.three.four.ChapterEventNameXmlDTO;
import com.gardanex.common.domain.chapter.second.three.four.ChapterGeographicalNameXmlDTO;
import com.gardanex.common.domain.chapter.second.three.four.ChapterLanguageXmlDTO;
import com.gardanex.common.domain.chapter.second.three.four.ChapterOrganizationNameXmlDTO;
import com.gardanex.common.domain.chapter.second.three.four.ChapterPersonNameXmlDTO;
import com.gardanex.common.domain.chapter.second.three.four.ChapterTableIdXmlDTO;
import com.gardanex.common.utils.ChineseCharacterUtil;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.knowledge.event.domain.Event;
import com.gardanex.knowledge.event.mapper.EventMapper;
import com.gardanex.knowledge.geographical.domain.Geographical;
import com.gardanex.knowledge.geographical.mapper.GeographicalMapper;
import com.gardanex.knowledge.organization.domain.Org;
import com.gardanex.knowledge.organization.mapper.OrgMapper;
import com.gardanex.knowledge.personal.domain.Personal;
import com.gardanex.knowledge.personal.mapper.PersonalMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service bean; all collaborators are field-injected mappers used only for lookups by
 * source id and identifier.
 */
@Service
public class AnalyzingChapterXmlServiceImpl implements AnalyzingChapterXmlService {

    private static final Logger log = LoggerFactory.getLogger(AnalyzingChapterXmlServiceImpl.class);

    /**
     * Chart lookups serve three paths: the part's table ids, the chapter's table ids, and inline
     * chart references inside part content blocks.
     */
    @Autowired
    private ChartMapper chartMapper;
    /**
     * Resolves person refids found in a part's person-name list.
     */
    @Autowired
    private PersonalMapper personalMapper;
    /**
     * Resolves organization refids found in a part's organization-name list.
     */
    @Autowired
    private OrgMapper orgMapper;
    /**
     * Resolves place refids found in a part's geographical-name list.
     */
    @Autowired
    private GeographicalMapper geographicalMapper;
    /**
     * Resolves event refids found in a part's event-name list.
     */
    @Autowired
    private EventMapper eventMapper;

    @Override
    public void analyzingBookChapterXml(ChapterRootXmlDTO chapterRootXmlDTO) {
        List<ChapterPartXmlDTO> partList = chapterRootXmlDTO.getPartList();
        for (ChapterPartXmlDTO list : partList) {

        }
        List<ChapterXmlDTO> chapterList = chapterRootXmlDTO.getChapterList();
    }

    /**
     * The DTO passed in acts as a container, and only the entries of its getPartList become
     * BookParts; bookRid and bookName are stored on each of them as parent rid and parent part
     * name. For each child, the info section and its start-file, end-file, file-path, table-ids
     * and four name-group objects are dereferenced without checks, so each must be present. The
     * same applies to the child's chapter list.
     */
    public void handlePartData(ChapterPartXmlDTO chapterPartXmlDTO, String bookRid, String bookName) {

        List<ChapterPartXmlDTO> list = chapterPartXmlDTO.getPartList();
        // A null or empty child list builds nothing.
        if (list != null && list.size() > 0) {
            for (ChapterPartXmlDTO xmlDTO :list) {
                // This rid is the BookPart's own id and is also the partRid on every chart, name,
                // content and chart-reference row built for this part, which is what links those
                // rows to it.
                String partNameRid = IdUtils.simpleUUID();
                BookPart bookPart = new BookPart();
                bookPart.setRid(partNameRid);
                String partName = xmlDTO.getPartTitle();
                ChapterInfoXmlDTO infoXmlDTO = xmlDTO.getInfoXmlDTO();
                String sourceId = infoXmlDTO.getSourceID();
                ChapterStartFileNameXmlDTO startFileNameXmlDTO = infoXmlDTO.getStartFileNameXmlDTO();
                // String.replace swaps every occurrence of "pdf", so "p0012.pdf" becomes
                // "p0012.jpg". Any other "pdf" inside the name changes as well. The match is
                // case-sensitive.
                String startFileName = startFileNameXmlDTO.getStartFileName().replace("pdf","jpg");
                Integer startPageNum = startFileNameXmlDTO.getPdfNum();
                ChapterEndFileNameXmlDTO endFileNameXmlDTO = infoXmlDTO.getEndFileNameXmlDTO();
                String endFileName = endFileNameXmlDTO.getEndFileName().replace("pdf","jpg");
                Integer endPageNum = endFileNameXmlDTO.getPdfNum();
                // Backslashes become slashes and every "PDF" becomes "JPG". For example,
                // "scan\PDF\v03" becomes "scan/JPG/v03", and the next line takes "v03" as the
                // volume. With no slash at all, lastIndexOf returns -1 and the whole path becomes
                // the volume.
                String filePath = infoXmlDTO.getFilePath().replace("\\","/").replace("PDF","JPG");
                String volume = filePath.substring(filePath.lastIndexOf("/")+1);
                String extent = infoXmlDTO.getExtent();
                ChapterTableIdsXmlDTO tableIdsXmlDTO = infoXmlDTO.getTableIdsXmlDTO();
                // The declared count, not the list size, decides whether chart rows are built. A
                // null count fails on unboxing at the comparison.
                Integer tableNumber = tableIdsXmlDTO.getTableNumber();
                if (tableNumber > 0) {
                    List<ChapterTableIdXmlDTO> tableIdXmlDTOList = tableIdsXmlDTO.getTableIdXmlDTOList();
                    handlePartInfoChartData(tableIdXmlDTOList,sourceId,volume,partNameRid);
                }
                ChapterPersonNamesXmlDTO personalNamesXmlDTO = infoXmlDTO.getPersonalNamesXmlDTO();
                List<ChapterPersonNameXmlDTO> personalNameXmlDTOList = personalNamesXmlDTO.getPersonNameXmlDTOList();
                // Each name helper returns a map holding the ";"-joined names and the built row
                // list. Only the joined string is read later, when the BookPart fields are filled.
                Map<String, Object> stringObjectMap = handlePartInfoPersonalData(personalNameXmlDTOList,sourceId,volume,partNameRid);

                ChapterOrganizationNamesXmlDTO organizationNamesXmlDTO = infoXmlDTO.getOrganizationNamesXmlDTO();
                List<ChapterOrganizationNameXmlDTO> organizationNameXmlDTOS = organizationNamesXmlDTO.getOrganizationNameXmlDTOS();
                Map<String, Object> orgMap = handlePartInfoOrgData(organizationNameXmlDTOS,sourceId,volume,partNameRid);

                ChapterGeographicalNamesXmlDTO geographicalNamesXmlDTO = infoXmlDTO.getGeographicalNamesXmlDTO();
                List<ChapterGeographicalNameXmlDTO> geographicalNameXmlDTOList = geographicalNamesXmlDTO.getGeographicalNameXmlDTOList();
                Map<String, Object> geographicalDataMap = handlePartInfoGeographicalData(geographicalNameXmlDTOList,sourceId,volume,partNameRid);

                ChapterEventNamesXmlDTO eventNamesXmlDTO = infoXmlDTO.getEventNamesXmlDTO();
                List<ChapterEventNameXmlDTO> eventNameList = eventNamesXmlDTO.getEventNameXmlDTOList();
                Map<String, Object> eventDataMap = handlePartInfoEventData(eventNameList,sourceId,volume,partNameRid);

                // The two builders live for the whole part, not per content block. Each block's
                // content is the text it added to them, and the part itself receives the full
                // text at the end.
                List<BookPartContent> contentList = new ArrayList<>();
                List<BookPartChartRef> bookPartChartRefs = new ArrayList<>();
                StringBuilder contentNickName = new StringBuilder();
                StringBuilder contentTxtNickName = new StringBuilder();
                // Without a contents section, no content rows are made and the part's content and
                // contentTxt end up as empty strings.
                ChapterContentsXmlDTO contentsXmlDTO = xmlDTO.getContentsXmlDTO();
                if (contentsXmlDTO != null) {
                    List<ChapterContentXmlDTO> chapterContentXmlDTOList = contentsXmlDTO.getContentXmlDTOList();
                    // The loop index gives the 1-based order number shared by a block's content
                    // row and, for chart blocks, its chart reference.
                    for (int j =0;j<chapterContentXmlDTOList.size();j++) {
                        ChapterContentXmlDTO chapterContentXmlDTO = chapterContentXmlDTOList.get(j);
                        BookPartContent bookPartContent = new BookPartContent();
                        bookPartContent.setRid(IdUtils.simpleUUID());
                        bookPartContent.setSourceId(sourceId);
                        bookPartContent.setVolume(volume);
                        bookPartContent.setPartRid(partNameRid);
                        bookPartContent.setOrderNum(j + 1);
                        bookPartContent.setFilePath(filePath);

                        String refId = chapterContentXmlDTO.getRefId();
                        // A block carrying a refId is treated as a chart reference: its content
                        // row gets type "1" with the refId as both content and text, and a
                        // BookPartChartRef is created alongside. Such blocks add nothing to the
                        // part-wide text builders.
                        if (StringUtils.isNotBlank(refId)) {

                            Integer pdfNum = chapterContentXmlDTO.getPdfNum();
                            // The lookup key is the part's info source id plus the block's refId,
                            // the same pair the table-id helpers use.
                            Chart chart = chartMapper.selectChartBySourceIdAndIdentifier(infoXmlDTO.getSourceID(), refId);
                            BookPartChartRef bookPartChartRef = new BookPartChartRef();
                            bookPartChartRef.setRid(IdUtils.simpleUUID());
                            bookPartChartRef.setSourceId(infoXmlDTO.getSourceID());
                            bookPartChartRef.setSourceType(ApiConstants.SOURCETYPE_BOOK);
                            bookPartChartRef.setTitle(partName);
                            bookPartChartRef.setVolume(volume);
                            bookPartChartRef.setPartRid(partNameRid);
                            bookPartChartRef.setOrderNum(Convert.toLong(j + 1));
                            bookPartChartRef.setPageNumber(Convert.toLong(pdfNum));
                            // When no chart matches, the reference row is still added with title,
                            // volume, order and page, but without the ref source fields.
                            if(chart!=null){
                                bookPartChartRef.setRefSourceIdentifier(refId);
                                // The referenced image path is the chart's filePath and
                                // startFileName joined with one "/".
                                bookPartChartRef.setRefSourceFilePath(chart.getFilePath()+"/"+chart.getStartFileName());
                                bookPartChartRef.setRefSourceTitleName(chart.getTitle());
                                bookPartChartRef.setRefSourceType("210");
                            }
                            bookPartChartRefs.add(bookPartChartRef);
                            bookPartContent.setPageNumber(pdfNum);
                            bookPartContent.setType("1");
                            bookPartContent.setContent(refId);
                            bookPartContent.setContentTxt(refId);

                        } else {
                            // Text blocks are typed "2" when a role is present and "0" otherwise.
                            String role = chapterContentXmlDTO.getRole();
                            if (StringUtils.isNotBlank(role)) {
                                bookPartContent.setType("2");
                            } else {
                                bookPartContent.setType("0");
                            }
                            List<Object> list1 = chapterContentXmlDTO.getContentList();
                            // These offsets mark where this block's text begins in each builder.
                            // If contentNickName already holds 40 characters and this block
                            // appends 25, substring(40) at the end yields exactly those 25.
                            int contentStart = contentNickName.length(), contentTxtStart = contentTxtNickName.length();
                            for (int k = 0; k < list1.size(); k++) {
                                Object content = list1.get(k);
                                if (content instanceof String) {
                                    // The blankness test strips the two-character sequence
                                    // backslash-n (not a newline) and trims. A string such as "
                                    // \n  " written with a literal backslash is skipped, but a
                                    // non-blank string is appended trimmed with any inner
                                    // backslash-n kept.
                                    String s = String.valueOf(content).replace("\\n", "").trim();
                                    if(StringUtils.isNotBlank(s)){
                                        contentNickName.append(String.valueOf(content).trim());
                                        contentTxtNickName.append(String.valueOf(content).trim());
                                    }
                                } else if (content instanceof Object) {
                                    // Each tag item is handled by its class: personal,
                                    // organization, geographical, event or anchor.
                                    if (content instanceof ChapterContentPersonalXmlDTO) {
                                        ChapterContentPersonalXmlDTO contentPersonalXmlDTO = (ChapterContentPersonalXmlDTO) content;
                                        // Person and organization names are trimmed before use,
                                        // while place and event names below are used as given.
                                        String personal = contentPersonalXmlDTO.getPersonal().trim();
                                        String refid = contentPersonalXmlDTO.getRefid();
                                        if (StringUtils.isNotBlank(refid)) {
                                            // The markup builder gets a span with class
                                            // "personal", plus an identifier attribute only when a
                                            // refid is present. The plain-text builder below gets
                                            // the bare name, so contentTxt is the same text
                                            // without markup.
                                            contentNickName.append("<span class=\"personal\" identifier=\"" + refid + "\">" + personal + "</span>");
                                        } else {
                                            contentNickName.append("<span class=\"personal\" >" + personal + "</span>");
                                        }
                                        contentTxtNickName.append(personal);
                                    } else if (content instanceof ChapterContentOrganizationXmlDTO) {
                                        // Same pattern as the person branch, with class
                                        // "organization".
                                        ChapterContentOrganizationXmlDTO organizationXmlDTO = (ChapterContentOrganizationXmlDTO) content;
                                        String organization = organizationXmlDTO.getOrganization().trim();
                                        String refid = organizationXmlDTO.getRefid();
                                        if (StringUtils.isNotBlank(refid)) {
                                            contentNickName.append("<span class=\"organization\" identifier=\"" + refid + "\">" + organization + "</span>");
                                        } else {
                                            contentNickName.append("<span class=\"organization\" >" + organization + "</span>");
                                        }
                                        contentTxtNickName.append(organization);
                                    } else if (content instanceof ChapterContentGeographicalXmlDTO) {
                                        // Same pattern with class "geographical". The name is
                                        // neither trimmed nor null-checked here.
                                        ChapterContentGeographicalXmlDTO geographicalXmlDTO = (ChapterContentGeographicalXmlDTO) content;
                                        String geographical = geographicalXmlDTO.getGeographical();
                                        String refid = geographicalXmlDTO.getRefid();
                                        if (StringUtils.isNotBlank(refid)) {
                                            contentNickName.append("<span class=\"geographical\" identifier=\"" + refid + "\">" + geographical + "</span>");
                                        } else {
                                            contentNickName.append("<span class=\"geographical\" >" + geographical + "</span>");
                                        }
                                        contentTxtNickName.append(geographical);
                                    } else if (content instanceof ChapterContentEventXmlDTO) {
                                        // Same pattern with class "event". The name is neither
                                        // trimmed nor null-checked here.
                                        ChapterContentEventXmlDTO eventXmlDTO = (ChapterContentEventXmlDTO) content;
                                        String event = eventXmlDTO.getEvent();
                                        String refid = eventXmlDTO.getRefid();
                                        if (StringUtils.isNotBlank(refid)) {
                                            contentNickName.append("<span class=\"event\" identifier=\"" + refid + "\">" + event + "</span>");
                                        } else {
                                            contentNickName.append("<span class=\"event\" >" + event + "</span>");
                                        }
                                        contentTxtNickName.append(event);
                                    } else if(content instanceof ChapterContentAnchorXmlDTO){
                                        ChapterContentAnchorXmlDTO anchorXmlDTO = (ChapterContentAnchorXmlDTO)content;
                                        // An anchor adds no text. It carries the page number and
                                        // page image name that are assigned to content rows.
                                        Integer pdfNum = anchorXmlDTO.getPdfNum();
                                        String fileName1 = anchorXmlDTO.getFileName().replace("pdf","jpg");
                                        // earlier text blocks without a page take the page of this anchor
                                        for (BookPartContent content1 : contentList) {
                                            // Only rows already added to contentList are reached,
                                            // and chart rows (type "1") keep their own page. The
                                            // first anchor after a pageless row fills it, so later
                                            // anchors no longer touch that row.
                                            if(!"1".equals(content1.getType())&&content1.getPageNumber()==null){
                                                content1.setPageNumber(pdfNum);
                                                content1.setFileName(fileName1);
                                            }
                                        }
                                        // The current block takes this anchor's page as well. If
                                        // one block holds several anchors, the last one decides
                                        // its page and file name.
                                        bookPartContent.setPageNumber(pdfNum);
                                        bookPartContent.setFileName(fileName1);
                                    }
                                }
                            }
                            // Both slices are taken from the offsets recorded before this block,
                            // so a block with only anchors or blank strings gets empty content.
                            bookPartContent.setContent(contentNickName.substring(contentStart));
                            bookPartContent.setContentTxt(contentTxtNickName.substring(contentTxtStart));

                        }
                        // The row is added only after its items are processed. Anchors in later
                        // blocks can therefore backfill its page, but anchors inside it cannot
                        // reach it through the list.
                        contentList.add(bookPartContent);
                    }
                }
                // Nested chapters are handled after the part's own blocks. The list is
                // dereferenced directly, so it must be non-null even when empty.
                List<ChapterXmlDTO> chapterList = xmlDTO.getChapterList();
                if(chapterList.size()>0){
                    handlePartChapterData(chapterList);
                }

                // The BookPart is filled last because content and contentTxt need the builders
                // after every block has appended to them.
                bookPart.setSourceId(sourceId);
                bookPart.setVolume(volume);
                // Source name and order number are explicitly left null on the part.
                bookPart.setSourceName(null);
                bookPart.setExtent(extent);
                bookPart.setPartName(partName);
                bookPart.setParentRid(bookRid);
                bookPart.setParentPartName(bookName);
                // The part receives the whole markup text across all blocks, which equals the
                // content of its text blocks joined in order.
                bookPart.setContent(contentNickName.toString());
                bookPart.setContentTxt(contentTxtNickName.toString());
                bookPart.setFilePath(filePath);
                // The helpers always put a string under these keys, so the values are joined names
                // with a trailing ";", such as "Li;Wang;", or "" when there are none.
                bookPart.setEventName(String.valueOf(eventDataMap.get("eventName")));
                bookPart.setGeographicalName(String.valueOf(geographicalDataMap.get("geographicalName")));
                bookPart.setOrganizationName(String.valueOf(orgMap.get("orgName")));
                bookPart.setPersonalName(String.valueOf(stringObjectMap.get("personalName")));
                // Stored as text, such as "3". The value is already known to be non-null because
                // it was unboxed in the earlier check.
                bookPart.setTableNumber(tableNumber.toString());
                bookPart.setStartFileName(startFileName);
                bookPart.setEndFileName(endFileName);
                bookPart.setStartFileNum(Convert.toLong(startPageNum));
                bookPart.setEndFileNum(Convert.toLong(endPageNum));
                bookPart.setOrderNum(null);
            }
        }
    }

    /**
     * For each chapter, derives the same file, page and volume fields as a part does. It then
     * builds chart, parallel-title, other-title, note and language rows, all keyed by the
     * chapter's identifier rather than a generated part rid.
     */
    private void handlePartChapterData(List<ChapterXmlDTO> chapterList) {

        for (int i=0;i<chapterList.size();i++) {

            ChapterXmlDTO chapterXmlDTO = chapterList.get(i);
            String identifier = chapterXmlDTO.getIdentifier();
            String type = chapterXmlDTO.getType();
            String title = chapterXmlDTO.getTitle();
            String spells = "";
            if(StringUtils.isNotBlank(title)){
                // If the title's first character lies in the CJK range U+4E00–U+9FA5, the first
                // character of getSpells(title) is taken; otherwise the second. That second case
                // throws StringIndexOutOfBoundsException when the result has fewer than two
                // characters. A blank title leaves spells as "".
                if (title.substring(0, 1).matches("[\u4e00-\u9fa5]")) {
                    spells = ChineseCharacterUtil.getSpells(title).substring(0, 1);
                } else {
                    spells = ChineseCharacterUtil.getSpells(title).substring(1, 2);
                }
            }

            ChapterInfoXmlDTO infoXmlDTO = chapterXmlDTO.getInfoXmlDTO();
            String sourceId = infoXmlDTO.getSourceID();
            ChapterStartFileNameXmlDTO startFileNameXmlDTO = infoXmlDTO.getStartFileNameXmlDTO();
            String s = startFileNameXmlDTO.getStartFileName().replace("pdf","jpg");
            Integer startPdfNum = startFileNameXmlDTO.getPdfNum();
            // First character of the start file name after the pdf-to-jpg swap; an empty name
            // throws here.
            String pageIndex = s.substring(0, 1);
            ChapterEndFileNameXmlDTO endFileNameXmlDTO = infoXmlDTO.getEndFileNameXmlDTO();
            String endFileName = endFileNameXmlDTO.getEndFileName().replace("pdf","jpg");
            Integer endPdfNum = endFileNameXmlDTO.getPdfNum();
            String abstracts = infoXmlDTO.getBookAbstract();
            // The two replacements touch different characters, so their order, reversed from the
            // part path, gives the same result.
            String filePath = infoXmlDTO.getFilePath().replace("PDF","JPG").replace("\\","/");
            String volume = filePath.substring(filePath.lastIndexOf("/")+1);
            String extent = infoXmlDTO.getExtent();
            ChapterTableIdsXmlDTO tableIdsXmlDTO = infoXmlDTO.getTableIdsXmlDTO();
            Integer tableNumber = tableIdsXmlDTO.getTableNumber();
            // As for parts, only a positive declared table count triggers chart rows; null fails
            // on unboxing.
            if (tableNumber > 0) {
                List<ChapterTableIdXmlDTO> tableIdXmlDTOs = tableIdsXmlDTO.getTableIdXmlDTOList();
                handleChapterInfoChartData(tableIdXmlDTOs,sourceId,volume,identifier);
            }
            // Parallel titles, variant titles and notes come from the chapter element itself,
            // while languages and tables come from its info section. Each group object and its
            // list must be non-null, because the chapter helpers do no null checks.
            ChapterParallelTitlePropersXmlDTO parallelTitlePropersXmlDTO = chapterXmlDTO.getParallelTitlePropersXmlDTO();
            List<ChapterParallelTitleProperXmlDTO> chapterParallelTitleProperXmlDTOS = parallelTitlePropersXmlDTO.getChapterParallelTitleProperXmlDTOS();
            Map<String, Object> stringObjectMap1 = handleChapterParallelTitleProperData(chapterParallelTitleProperXmlDTOS,sourceId,volume,identifier);
            ChapterOtherVariantTitlesXmlDTO otherVariantTitlesXmlDTO = chapterXmlDTO.getOtherVariantTitlesXmlDTO();
            List<ChapterOtherVariantTitleXmlDTO> otherVariantTitleXmlDTOList = otherVariantTitlesXmlDTO.getOtherVariantTitleXmlDTOList();
            handleChapterOtherVariantTitleData(otherVariantTitleXmlDTOList,sourceId,volume,identifier);
            ChapterNotesXmlDTO notesXmlDTO = chapterXmlDTO.getNotesXmlDTO();
            List<ChapterNoteXmlDTO> noteXmlDTOList = notesXmlDTO.getNoteXmlDTOList();
            handleChapterNoteData(noteXmlDTOList,sourceId,volume,identifier);
            ChapterLanguagesXmlDTO languagesXmlDTO = infoXmlDTO.getLanguagesXmlDTO();
            List<ChapterLanguageXmlDTO> languageXmlDTOList = languagesXmlDTO.getChapterLanguageXmlDTOList();
            handleChapterInfoLanguageData(languageXmlDTOList,sourceId,volume,identifier);
        }
    }

    /**
     * Builds one BookLanguage per non-blank language type and joins those types with ";". The
     * order number keeps the original index, so skipped blanks leave gaps: ["zh", "", "en"] yields
     * "zh;en;" with orders 1 and 3. An empty list gives "" and no rows.
     */
    private Map<String, Object> handleChapterInfoLanguageData(List<ChapterLanguageXmlDTO> languageXmlDTOList, String sourceId, String volume, String identifier) {
        Map<String, Object> stringObjectMap = new HashMap<>();

        List<BookLanguage> bookLanguageList = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder("");
        for (int i=0;i<languageXmlDTOList.size();i++) {
            ChapterLanguageXmlDTO chapterLanguageXmlDTO = languageXmlDTOList.get(i);
            String languageType = chapterLanguageXmlDTO.getLanguageType();
            if (StringUtils.isNotBlank(languageType)) {
                stringBuilder.append(languageType).append(";");
                BookLanguage bookLanguage = new BookLanguage();
                bookLanguage.setRid(IdUtils.simpleUUID());
                bookLanguage.setBookSourceId(sourceId);
                bookLanguage.setVolume(volume);
                bookLanguage.setIdentifier(identifier);
                bookLanguage.setLanguageType(languageType);
                bookLanguage.setOrderNum(Convert.toLong(i+1));
                bookLanguageList.add(bookLanguage);
            }
        }
        stringObjectMap.put("languageType", stringBuilder.toString());
        stringObjectMap.put("languageTypeList", bookLanguageList);
        return stringObjectMap;
    }

    /**
     * Same pattern as the language helper, for notes: non-blank notes are joined with ";" and
     * returned under "note" and "noteList", with order numbers keeping their original 1-based
     * positions.
     */
    private Map<String, Object> handleChapterNoteData(List<ChapterNoteXmlDTO> noteXmlDTOList, String sourceId, String volume, String identifier) {
        Map<String, Object> stringObjectMap = new HashMap<>();

        List<BookNotes> bookNotesList = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder("");
        for (int i=0;i<noteXmlDTOList.size();i++) {
            ChapterNoteXmlDTO chapterNoteXmlDTO = noteXmlDTOList.get(i);
            String note = chapterNoteXmlDTO.getNote();
            if (StringUtils.isNotBlank(note)) {
                stringBuilder.append(note).append(";");
                BookNotes bookNotes = new BookNotes();
                bookNotes.setRid(IdUtils.simpleUUID());
                bookNotes.setBookSourceId(sourceId);
                bookNotes.setVolume(volume);
                bookNotes.setIdentifier(identifier);
                bookNotes.setNote(note);
                bookNotes.setOrderNum(Convert.toLong(i+1));
                bookNotesList.add(bookNotes);
            }
        }
        stringObjectMap.put("note", stringBuilder.toString());
        stringObjectMap.put("noteList", bookNotesList);
        return stringObjectMap;
    }

    /**
     * Same pattern for variant titles, returned under "otherVariantTitle" and
     * "otherVariantTitleList". Blank entries are skipped but still use up an order number.
     */
    private Map<String, Object> handleChapterOtherVariantTitleData(List<ChapterOtherVariantTitleXmlDTO> otherVariantTitleXmlDTOList, String sourceId, String volume, String identifier) {
        Map<String, Object> stringObjectMap = new HashMap<>();

        List<BookOtherTitle> bookOtherTitleList = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder("");
        for (int i=0;i<otherVariantTitleXmlDTOList.size();i++) {
            ChapterOtherVariantTitleXmlDTO chapterOtherVariantTitleXmlDTO = otherVariantTitleXmlDTOList.get(i);
            String chapterOtherVariantTitle = chapterOtherVariantTitleXmlDTO.getChapterOtherVariantTitle();
            if (StringUtils.isNotBlank(chapterOtherVariantTitle)) {
                stringBuilder.append(chapterOtherVariantTitle).append(";");
                BookOtherTitle bookOtherTitle = new BookOtherTitle();
                bookOtherTitle.setRid(IdUtils.simpleUUID());
                bookOtherTitle.setBookSourceId(sourceId);
                bookOtherTitle.setVolume(volume);
                bookOtherTitle.setIdentifier(identifier);
                bookOtherTitle.setOtherVariantTitle(chapterOtherVariantTitle);
                bookOtherTitle.setOrderNum(Convert.toLong(i+1));
                bookOtherTitleList.add(bookOtherTitle);
            }
        }
        stringObjectMap.put("otherVariantTitle", stringBuilder.toString());
        stringObjectMap.put("otherVariantTitleList", bookOtherTitleList);
        return stringObjectMap;
    }

    /**
     * Same pattern for parallel titles, returned under "parallelTitleProper" and
     * "parallelTitleProperList". The list itself must be non-null.
     */
    private Map<String, Object> handleChapterParallelTitleProperData(List<ChapterParallelTitleProperXmlDTO> chapterParallelTitleProperXmlDTOS,String sourceId,String volume,String identifier) {
        Map<String, Object> stringObjectMap = new HashMap<>();

        List<BookParallelTitle> bookParallelTitleList = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder("");
        for (int i=0;i<chapterParallelTitleProperXmlDTOS.size();i++) {
            ChapterParallelTitleProperXmlDTO chapterParallelTitleProperXmlDTO = chapterParallelTitleProperXmlDTOS.get(i);
            String chapterParallelTitleProper = chapterParallelTitleProperXmlDTO.getChapterParallelTitleProper();
            if (StringUtils.isNotBlank(chapterParallelTitleProper)) {
                stringBuilder.append(chapterParallelTitleProper).append(";");
                BookParallelTitle bookParallelTitle = new BookParallelTitle();
                bookParallelTitle.setRid(IdUtils.simpleUUID());
                bookParallelTitle.setBookSourceId(sourceId);
                bookParallelTitle.setVolume(volume);
                bookParallelTitle.setIdentifier(identifier);
                bookParallelTitle.setParallelTitleProper(chapterParallelTitleProper);
                bookParallelTitle.setOrderNum(Convert.toLong(i+1));
                bookParallelTitleList.add(bookParallelTitle);
            }
        }
        stringObjectMap.put("parallelTitleProper", stringBuilder.toString());
        stringObjectMap.put("parallelTitleProperList", bookParallelTitleList);
        return stringObjectMap;
    }

    /**
     * Makes one BookChart per table id whether or not a chart is found, so order numbers run 1..n
     * without gaps. Ref identifier, source name, title and the "210" type code are set only on a
     * match. The list must be non-null.
     */
    private List<BookChart> handleChapterInfoChartData(List<ChapterTableIdXmlDTO> tableIdXmlDTOList,String sourceId,String volume,String identifier) {
        List<BookChart> bookChartList = new ArrayList<>();
        for (int i=0;i<tableIdXmlDTOList.size();i++) {
            ChapterTableIdXmlDTO chapterTableIdXmlDTO = tableIdXmlDTOList.get(i);
            String tableId = chapterTableIdXmlDTO.getTableId();
            Chart chart = chartMapper.selectChartBySourceIdAndIdentifier(sourceId, tableId);
            BookChart bookChart1 = new BookChart();
            bookChart1.setRid(IdUtils.simpleUUID());
            bookChart1.setBookSourceId(sourceId);
            bookChart1.setVolume(volume);
            bookChart1.setIdentifier(identifier);
            bookChart1.setOrderNum(Convert.toLong(i+1));
            if(chart!=null){
                bookChart1.setRefSourceIdentifier(tableId);
                bookChart1.setRefSourceName(chart.getSourceName());
                bookChart1.setRefSourceTitleName(chart.getTitle());
                bookChart1.setRefSourceType("210");
            }
            bookChartList.add(bookChart1);
        }
        return bookChartList;
    }

    /**
     * Part-level counterpart of the chapter chart helper, keyed by part rid instead of identifier.
     * A null or empty list returns an empty list, and every table id yields a row.
     */
    private List<BookPartChart> handlePartInfoChartData(List<ChapterTableIdXmlDTO> tableIdXmlDTOList,String sourceId,String volume,String partRid) {
        List<BookPartChart> bookPartChartList = new ArrayList<>();
        if (tableIdXmlDTOList != null && tableIdXmlDTOList.size()>0) {
            for (int i=0;i<tableIdXmlDTOList.size();i++) {
                BookPartChart bookPartChart = new BookPartChart();
                bookPartChart.setRid(IdUtils.simpleUUID());
                bookPartChart.setSourceId(sourceId);
                bookPartChart.setVolume(volume);
                bookPartChart.setPartRid(partRid);
                bookPartChart.setOrderNum(Convert.toLong(i+1));
                String identifier = tableIdXmlDTOList.get(i).getTableId();
                Chart chart = chartMapper.selectChartBySourceIdAndIdentifier(sourceId, identifier);
                if(chart!=null){
                    bookPartChart.setRefSourceIdentifier(identifier);
                    bookPartChart.setRefSourceName(chart.getSourceName());
                    bookPartChart.setRefSourceTitleName(chart.getTitle());
                    bookPartChart.setRefSourceType("210");
                }
                bookPartChartList.add(bookPartChart);
            }
        }
        return bookPartChartList;
    }

    /**
     * Each non-blank name yields a row and adds "name;" to the summary string; blank names are
     * skipped but still use up an order number. A refid triggers a lookup only when non-blank, and
     * a miss leaves the row without ref source fields. A null list gives "" and no rows.
     */
    private Map handlePartInfoPersonalData(List<ChapterPersonNameXmlDTO> personNameXmlDTOList,String sourceId,String volume,String partRid) {
        List<BookPartPersonal> bookPartPersonalList = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        if (personNameXmlDTOList != null && personNameXmlDTOList.size() > 0) {
            for (int i = 0; i < personNameXmlDTOList.size(); i++) {
                ChapterPersonNameXmlDTO chapterPersonNameXmlDTO = personNameXmlDTOList.get(i);
                String personalName = chapterPersonNameXmlDTO.getPersonName();
                String identifier = chapterPersonNameXmlDTO.getRefid();
                if (StringUtils.isNotBlank(personalName)) {
                    BookPartPersonal bookPartPersonal = new BookPartPersonal();
                    stringBuilder.append(personalName).append(";");
                    if (StringUtils.isNotBlank(identifier)) {
                        // The lookup uses the part's source id with the name's own refid; a found
                        // record supplies the ref source type and name.
                        Personal personal = personalMapper.selectPersonalBySourceIdAndIdentifier(sourceId, identifier);
                        if (personal != null) {
                            bookPartPersonal.setRefSourceIdentifier(identifier);
                            bookPartPersonal.setRefSourceType(personal.getSourceType());
                            bookPartPersonal.setRefSourceName(personal.getSourceName());
                        }
                    }
                    bookPartPersonal.setRid(IdUtils.simpleUUID());
                    bookPartPersonal.setSourceId(sourceId);
                    bookPartPersonal.setVolume(volume);
                    bookPartPersonal.setPartRid(partRid);
                    bookPartPersonal.setPersonalName(personalName);
                    bookPartPersonal.setOrderNum(Convert.toLong(i + 1));
                    bookPartPersonalList.add(bookPartPersonal);
                }
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("personalName", stringBuilder.toString());
        map.put("bookPartPersonalList", bookPartPersonalList);
        return map;
    }

    /**
     * Same flow as the person helper, resolving refids through the organization mapper. Results
     * are returned under "orgName" and "bookPartOrgList".
     */
    private Map handlePartInfoOrgData(List<ChapterOrganizationNameXmlDTO> organizationNameXmlDTOList, String sourceId, String volume, String partRid) {
        List<BookPartOrg> bookPartOrgList = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        if (organizationNameXmlDTOList != null && organizationNameXmlDTOList.size() > 0) {
            for (int i = 0; i < organizationNameXmlDTOList.size(); i++) {
                ChapterOrganizationNameXmlDTO chapterOrganizationNameXmlDTO = organizationNameXmlDTOList.get(i);
                String organizationName = chapterOrganizationNameXmlDTO.getOrganizationName();
                String identifier = chapterOrganizationNameXmlDTO.getRefid();
                if (StringUtils.isNotBlank(organizationName)) {
                    BookPartOrg bookPartOrg = new BookPartOrg();
                    stringBuilder.append(organizationName).append(";");
                    if (StringUtils.isNotBlank(identifier)) {
                        Org org = orgMapper.selectOrgBySourceIdAndIdentifier(sourceId, identifier);
                        if (org != null) {
                            bookPartOrg.setRefSourceIdentifier(identifier);
                            bookPartOrg.setRefSourceType(org.getSourceType());
                            bookPartOrg.setRefSourceName(org.getSourceName());
                        }
                    }

                    bookPartOrg.setRid(IdUtils.simpleUUID());
                    bookPartOrg.setSourceId(sourceId);
                    bookPartOrg.setPartRid(partRid);
                    bookPartOrg.setVolume(volume);
                    bookPartOrg.setOrganizationName(organizationName);
                    bookPartOrg.setOrderNum(Convert.toLong(i + 1));
                    bookPartOrgList.add(bookPartOrg);
                }
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("orgName", stringBuilder.toString());
        map.put("bookPartOrgList", bookPartOrgList);
        return map;
    }

    /**
     * Same flow as the person helper, resolving refids through the geographical mapper. Results
     * are returned under "geographicalName" and "bookPartGeographicalList".
     */
    private Map handlePartInfoGeographicalData(List<ChapterGeographicalNameXmlDTO> geographicalNameXmlDTOList,String sourceId,String volume,String partRid) {
        List<BookPartGeographical> bookPartGeographicalList = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        if (geographicalNameXmlDTOList != null && geographicalNameXmlDTOList.size() > 0) {
            for (int i = 0; i < geographicalNameXmlDTOList.size(); i++) {
                ChapterGeographicalNameXmlDTO chapterGeographicalNameXmlDTO = geographicalNameXmlDTOList.get(i);
                String geographicalName = chapterGeographicalNameXmlDTO.getGeographicalName();
                String identifier = chapterGeographicalNameXmlDTO.getRefid();
                if (StringUtils.isNotBlank(geographicalName)) {
                    BookPartGeographical bookPartGeographical = new BookPartGeographical();
                    stringBuilder.append(geographicalName).append(";");
                    if (StringUtils.isNotBlank(identifier)) {
                        Geographical geographical = geographicalMapper.selectGeographicalBySourceIdAndIdentifier(sourceId, identifier);
                        if (geographical != null) {
                            bookPartGeographical.setRefSourceIdentifier(identifier);
                            bookPartGeographical.setRefSourceType(geographical.getSourceType());
                            bookPartGeographical.setRefSourceName(geographical.getSourceName());
                        }
                    }

                    bookPartGeographical.setRid(IdUtils.simpleUUID());
                    bookPartGeographical.setSourceId(sourceId);
                    bookPartGeographical.setVolume(volume);
                    bookPartGeographical.setPartRid(partRid);
                    bookPartGeographical.setGeographicalName(geographicalName);
                    bookPartGeographical.setOrderNum(Convert.toLong(i + 1));
                    bookPartGeographicalList.add(bookPartGeographical);
                }
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("geographicalName", stringBuilder.toString());
        map.put("bookPartGeographicalList", bookPartGeographicalList);
        return map;
    }

    /**
     * Same flow as the person helper, resolving refids through the event mapper. Results are
     * returned under "eventName" and "bookPartEventList".
     */
    private Map handlePartInfoEventData(List<ChapterEventNameXmlDTO> eventNameXmlDTOList,String sourceId,String volume,String partRid) {
        List<BookPartEvent> bookPartEventList = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        if (eventNameXmlDTOList != null && eventNameXmlDTOList.size() > 0) {
            for (int i = 0; i < eventNameXmlDTOList.size(); i++) {
                ChapterEventNameXmlDTO chapterEventNameXmlDTO = eventNameXmlDTOList.get(i);
                String eventName = chapterEventNameXmlDTO.getEventName();
                String identifier = chapterEventNameXmlDTO.getRefid();
                if (StringUtils.isNotBlank(eventName)) {
                    BookPartEvent bookPartEvent = new BookPartEvent();
                    stringBuilder.append(eventName).append(";");
                    if (StringUtils.isNotBlank(identifier)) {
                        Event event = eventMapper.selectEventBySourceIdAndIdentifier(sourceId, identifier);
                        if (event != null) {
                            bookPartEvent.setRefSourceIdentifier(identifier);
                            bookPartEvent.setRefSourceType(event.getSourceType());
                            bookPartEvent.setRefSourceName(event.getSourceName());
                        }
                    }

                    bookPartEvent.setRid(IdUtils.simpleUUID());
                    bookPartEvent.setSourceId(sourceId);
                    bookPartEvent.setVolume(volume);
                    bookPartEvent.setPartRid(partRid);
                    bookPartEvent.setEventName(eventName);
                    bookPartEvent.setOrderNum(Convert.toLong(i + 1));
                    bookPartEventList.add(bookPartEvent);
                }
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("eventName", stringBuilder.toString());
        map.put("bookPartEventList", bookPartEventList);
        return map;
    }

}
