/*
 * Loads a chapter XML file into the temporary chapter tables for books, newspapers and literature.
 * It also answers whether a source id already has chapters, properties or a released state.
 * pZXMLLogic reads and parses the file, flattens top-level and nested part chapters into one
 * ordered list, then clears each source's old rows once and inserts a row per chapter. sourceType
 * decides in every method which of the three services is used, and isRelease backs both property
 * checks. Newspaper rows are not cleared during import; deleteNewspaperChapterBySourceId removes
 * them.
 */
package com.gardanex.api.logic.impl;

import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.logic.AnalyzingChapterXmlService;
import com.gardanex.api.logic.PZLogicService;
import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.domain.BookTemp;
import com.gardanex.book.service.IBookPropertiesService;
import com.gardanex.book.service.IBookTempService;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.domain.chapter.ChapterPartXmlDTO;
import com.gardanex.common.domain.chapter.ChapterRootXmlDTO;
import com.gardanex.common.domain.chapter.ChapterXmlDTO;
import com.gardanex.common.domain.chapter.second.ChapterInfoXmlDTO;
import com.gardanex.common.utils.XmlBuilder;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.domain.LiteratureTemp;
import com.gardanex.literature.service.ILiteraturePropertiesService;
import com.gardanex.literature.service.ILiteratureTempService;
import com.gardanex.newspaper.domain.NewspaperProperties;
import com.gardanex.newspaper.domain.NewspaperTemp;
import com.gardanex.newspaper.service.INewspaperChapterService;
import com.gardanex.newspaper.service.INewspaperPropertiesService;
import com.gardanex.newspaper.service.INewspaperTempService;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 品专(PZ，章节)XML的解析入库，及按记录标识号查询文献属性与中间表
 */
@Service
public class PZLogicServiceImpl implements PZLogicService {

    @Autowired
    private AnalyzingChapterXmlService analyzingChapterXmlService;

    @Autowired
    private IBookPropertiesService bookPropertiesService;

    @Autowired
    private IBookTempService bookTempService;

    @Autowired
    private INewspaperPropertiesService newspaperPropertiesService;

    @Autowired
    private INewspaperTempService newspaperTempService;

    @Autowired
    private INewspaperChapterService newspaperChapterService;

    @Autowired
    private ILiteraturePropertiesService literaturePropertiesService;

    @Autowired
    private ILiteratureTempService literatureTempService;

    @Override
    public AjaxResult pZXMLLogic(String xml) {
        String content;
        try {
            // The argument is a file path, not XML text, and the whole file is read into memory. A
            // leading byte-order mark is stripped so the parser sees the root element first.
            content = new String(Files.readAllBytes(Paths.get(xml)), StandardCharsets.UTF_8).replace("\uFEFF", "");
        } catch (IOException e) {
            // Read errors become unchecked; nothing has been written to the database at this
            // point.
            throw new IllegalStateException("读取品专XML失败：" + xml, e);
        }
        ChapterRootXmlDTO chapterRootXmlDTO = (ChapterRootXmlDTO) XmlBuilder.XmlToBean(ChapterRootXmlDTO.class, content);
        // The parsed tree goes through chapter analysis before any temp row is deleted or
        // inserted.
        analyzingChapterXmlService.analyzingBookChapterXml(chapterRootXmlDTO);
        // Copying into a new list keeps appended part chapters out of the parsed DTO's own list.
        // Top-level chapters come first, then part chapters depth-first; the root's chapter and
        // part lists must be non-null.
        List<ChapterXmlDTO> chapterList = new ArrayList<>(chapterRootXmlDTO.getChapterList());
        addPartChapters(chapterRootXmlDTO.getPartList(), chapterList);
        // Holds the source ids already cleared in this run, so each source's old rows are deleted
        // before its first chapter and never again within the same file.
        Set<String> covered = new HashSet<>();
        for (int i = 0; i < chapterList.size(); i++) {
            ChapterXmlDTO chapter = chapterList.get(i);
            ChapterInfoXmlDTO info = chapter.getInfoXmlDTO();
            // A chapter with no info or no source id gets an empty type and is skipped below; the
            // guard keeps sourceType from being called with null.
            String type = info == null || info.getSourceID() == null ? "" : sourceType(info.getSourceID());
            // Only the book, newspaper and literature types are imported; any other type is
            // skipped without error.
            if (!ApiConstants.SOURCETYPE_BOOK.equals(type) && !ApiConstants.SOURCETYPE_NEWSPAPER.equals(type) && !ApiConstants.SOURCETYPE_LITERATURE.equals(type)) {
                continue;
            }
            String sourceId = info.getSourceID();
            // Start and end file names stay null when their element is missing.
            String startFileName = info.getStartFileNameXmlDTO() == null ? null : info.getStartFileNameXmlDTO().getStartFileName();
            String endFileName = info.getEndFileNameXmlDTO() == null ? null : info.getEndFileNameXmlDTO().getEndFileName();
            // 覆盖：该文献原有的章节先删除
            if (covered.add(sourceId)) {
                if (ApiConstants.SOURCETYPE_NEWSPAPER.equals(type)) {
                    // 报纸：一期的各版面文件共用，已由deleteNewspaperChapterBySourceId在首个文件前删除
                } else if (ApiConstants.SOURCETYPE_LITERATURE.equals(type)) {
                    literatureTempService.deleteBatchLiteratureTempBySourceId(sourceId);
                } else {
                    bookTempService.deleteBatchBookTempBySourceId(sourceId);
                }
            }
            // Each type copies the same chapter fields into its own entity. Newspapers take no
            // extent, and the abstract goes to newspaperAbstract or literatureAbstract instead of
            // bookAbstract.
            if (ApiConstants.SOURCETYPE_NEWSPAPER.equals(type)) {
                NewspaperTemp newspaperTemp = new NewspaperTemp();
                newspaperTemp.setSourceId(sourceId);
                newspaperTemp.setIdentifier(chapter.getIdentifier());
                newspaperTemp.setType(chapter.getType());
                newspaperTemp.setTitle(chapter.getTitle());
                newspaperTemp.setNewspaperAbstract(info.getBookAbstract());
                newspaperTemp.setFilePath(info.getFilePath());
                newspaperTemp.setStartFileName(startFileName);
                newspaperTemp.setEndFileName(endFileName);
                // orderNum is the 1-based position in the whole flattened list, not within the
                // source. If chapters 1–3 belong to source A and 4–5 to source B, B's rows get 4
                // and 5; skipped chapters still use up a position.
                newspaperTemp.setOrderNum(i + 1);
                // New rows are stored as not deleted ("0") and unreleased.
                newspaperTemp.setDelFlag("0");
                newspaperTemp.setIsRelease(ApiConstants.ISRELEASE_NO);
                newspaperTempService.insertNewspaperTemp(newspaperTemp);
                continue;
            }
            if (ApiConstants.SOURCETYPE_LITERATURE.equals(type)) {
                LiteratureTemp literatureTemp = new LiteratureTemp();
                literatureTemp.setSourceId(sourceId);
                literatureTemp.setIdentifier(chapter.getIdentifier());
                literatureTemp.setType(chapter.getType());
                literatureTemp.setTitle(chapter.getTitle());
                literatureTemp.setLiteratureAbstract(info.getBookAbstract());
                literatureTemp.setExtent(info.getExtent());
                literatureTemp.setFilePath(info.getFilePath());
                literatureTemp.setStartFileName(startFileName);
                literatureTemp.setEndFileName(endFileName);
                literatureTemp.setOrderNum(i + 1);
                literatureTemp.setDelFlag("0");
                literatureTemp.setIsRelease(ApiConstants.ISRELEASE_NO);
                literatureTempService.insertLiteratureTemp(literatureTemp);
                continue;
            }
            // Only the book type reaches here, after the newspaper and literature branches have
            // continued.
            BookTemp bookTemp = new BookTemp();
            bookTemp.setSourceId(sourceId);
            bookTemp.setIdentifier(chapter.getIdentifier());
            bookTemp.setType(chapter.getType());
            bookTemp.setTitle(chapter.getTitle());
            bookTemp.setBookAbstract(info.getBookAbstract());
            bookTemp.setExtent(info.getExtent());
            bookTemp.setFilePath(info.getFilePath());
            bookTemp.setStartFileName(startFileName);
            bookTemp.setEndFileName(endFileName);
            bookTemp.setOrderNum(i + 1);
            bookTemp.setDelFlag("0");
            bookTemp.setIsRelease(ApiConstants.ISRELEASE_NO);
            bookTempService.insertBookTemp(bookTemp);
        }
        // Returns success whenever the loop completes, even if no chapter matched a known type.
        return AjaxResult.success();
    }

    /**
     * 各级part中的章节(data)依次加入
     */
    private void addPartChapters(List<ChapterPartXmlDTO> partList, List<ChapterXmlDTO> chapterList) {
        // The walk is depth-first, and a part's own chapters go in before its sub-parts' chapters.
        // For part P with chapters c1 and c2 and sub-part Q holding c3, the order is c1, c2, c3,
        // then the next sibling of P. Every part needs non-null chapter and part lists; the
        // recursion stops at parts with no sub-parts.
        for (ChapterPartXmlDTO part : partList) {
            chapterList.addAll(part.getChapterList());
            addPartChapters(part.getPartList(), chapterList);
        }
    }

    @Override
    public void deleteNewspaper(String sourceId) {
        // Chapters are removed before the temp rows of the same source, the same two calls as
        // deleteNewspaperChapterBySourceId.
        newspaperChapterService.deleteBatchNewspaperChapterBySourceId(sourceId);
        newspaperTempService.deleteBatchNewspaperTempBySourceId(sourceId);
    }

    @Override
    public Boolean hasDataBySourceId(String sourceId) {
        String sourceType = sourceType(sourceId);
        // An unrecognised type leaves the count at 0 and yields false. Book rows are counted
        // regardless of delFlag, while newspaper and literature rows count only with delFlag "0".
        Integer count = 0;
        if (ApiConstants.SOURCETYPE_BOOK.equals(sourceType)) {
            count = bookTempService.selectBookTempCountBySourceId(sourceId);
        } else if (ApiConstants.SOURCETYPE_NEWSPAPER.equals(sourceType)) {
            count = newspaperTempService.selectNewspaperTempCountBySourceIdAndDelFlag(sourceId, "0");
        } else if (ApiConstants.SOURCETYPE_LITERATURE.equals(sourceType)) {
            count = literatureTempService.selectLiteratureTempCountBySourceIdAndDelFlag(sourceId, "0");
        }
        // A null count from a service is treated as no data.
        return count != null && count > 0;
    }

    @Override
    public Boolean hasPropertiesBySourceId(String sourceId) {
        // True when a properties row with delFlag "0" exists, whatever its release state.
        return isRelease(sourceId) != null;
    }

    @Override
    public Boolean hasIsReleaseBySourceId(String sourceId) {
        // True only when that row exists and its release state reads "0"; a missing row gives null
        // and so false.
        return "0".equals(isRelease(sourceId));
    }

    @Override
    public void deleteNewspaperChapterBySourceId(String sourceId) {
        newspaperChapterService.deleteBatchNewspaperChapterBySourceId(sourceId);
        newspaperTempService.deleteBatchNewspaperTempBySourceId(sourceId);
    }

    /**
     * 文献属性的发布状态("0"已上架)，没有该文献属性时为null
     */
    private String isRelease(String sourceId) {
        // String.valueOf makes the three entity types comparable as text. On an existing row, a
        // null release value becomes the string "null", which still counts as present.
        String sourceType = sourceType(sourceId);
        if (ApiConstants.SOURCETYPE_BOOK.equals(sourceType)) {
            BookProperties properties = bookPropertiesService.selectBookPropertiesBySourceIdAndDelFlag(sourceId, "0");
            return properties == null ? null : String.valueOf(properties.getIsRelease());
        } else if (ApiConstants.SOURCETYPE_NEWSPAPER.equals(sourceType)) {
            NewspaperProperties properties = newspaperPropertiesService.selectNewspaperPropertiesBySourceIdAndDelFlag(sourceId, "0");
            return properties == null ? null : String.valueOf(properties.getIsRelease());
        } else if (ApiConstants.SOURCETYPE_LITERATURE.equals(sourceType)) {
            LiteratureProperties properties = literaturePropertiesService.selectLiteraturePropertiesBySourceIdAndDelFlag(sourceId, "0");
            return properties == null ? null : String.valueOf(properties.getIsRelease());
        }
        // An unrecognised type returns null, so both property checks report false.
        return null;
    }

    /**
     * 资源类别：记录标识号含jh的为图书，其余为第5-7位
     */
    private String sourceType(String sourceId) {
        // Any id containing "jh" anywhere is a book, and this is tested before the substring rule.
        // Otherwise the type is characters 4 to 6: an id starting abcdXYZ gives XYZ. Ids shorter
        // than seven characters give "", which matches no type, and a null id throws.
        if (sourceId.contains("jh")) {
            return ApiConstants.SOURCETYPE_BOOK;
        }
        return sourceId.length() >= 7 ? sourceId.substring(4, 7) : "";
    }
}
