/*
 * Turns product XML data into rows for the product, description, yield and redundant product-temp
 * tables, all keyed by a source record id (sourceId). productXmlLogic reads an XML file with dom4j
 * and builds one Product and one ProductTemp for each <product> element, plus ProductDes and
 * ProductYield rows for its non-blank descriptions and yields. It looks up the source title and
 * the origin place's administrative level through JdbcTemplate, then inserts everything in batches
 * of at most 50 inside one transaction. analyzingProductXml builds the same kinds of entities from
 * already-parsed DTOs, resolving type and title through getSourceTypeBySourceId and
 * getSourceNameBySourceType. deleteNewspaperProductBySourceId clears the four tables for one
 * sourceId.
 */
package com.gardanex.api.logic.impl;

import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.logic.ProductLogicService;
import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.mapper.BookPropertiesMapper;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.domain.product.ProductDescriptionXmlDTO;
import com.gardanex.common.domain.product.ProductOriginPlaceXmlDTO;
import com.gardanex.common.domain.product.ProductXmlDTO;
import com.gardanex.common.domain.product.ProductYieldXmlDTO;
import com.gardanex.common.exception.ServiceException;
import com.gardanex.common.utils.ChineseCharacterUtil;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.bean.BeanUtils;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.knowledge.product.domain.Product;
import com.gardanex.knowledge.product.domain.ProductDes;
import com.gardanex.knowledge.product.domain.ProductTemp;
import com.gardanex.knowledge.product.domain.ProductYield;
import com.gardanex.knowledge.product.mapper.ProductDesMapper;
import com.gardanex.knowledge.product.mapper.ProductMapper;
import com.gardanex.knowledge.product.mapper.ProductTempMapper;
import com.gardanex.knowledge.product.mapper.ProductYieldMapper;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.mapper.LiteraturePropertiesMapper;
import com.gardanex.newspaper.domain.NewspaperProperties;
import com.gardanex.newspaper.mapper.NewspaperPropertiesMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;

import org.apache.poi.ss.formula.functions.T;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanWrapper;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Desc 物产——辅助制作——XML信息
 */
@Service
public class ProductLogicServiceImpl implements ProductLogicService {

    /**
     * Used only in productXmlLogic, for the error message when processing fails and for the
     * elapsed-time line when it succeeds.
     */
    private static final Logger log = LoggerFactory.getLogger(ProductLogicServiceImpl.class);

    /**
     * Runs the raw SQL in productXmlLogic: COUNT and TITLE lookups on the three properties tables,
     * and the administrative-level lookup on zsk_geographical, always with bound ? parameters.
     */
    @Resource
    private JdbcTemplate jdbcTemplate;

    /**
     * Product table access: rows for one sourceId are deleted before reimport and then inserted in
     * batches.
     */
    @Resource
    private ProductMapper productMapper;

    /**
     * Description table access, with the same delete-by-sourceId and batchInsert pattern as the
     * product mapper.
     */
    @Resource
    private ProductDesMapper productDesMapper;

    /**
     * Yield table access, with the same delete-by-sourceId and batchInsert pattern.
     */
    @Resource
    private ProductYieldMapper productYieldMapper;

    /**
     * Redundant product-temp table, which holds each product together with its flattened
     * description and yield text.
     */
    @Resource
    private ProductTempMapper productTempMapper;

    /**
     * Used by getSourceNameBySourceType to fetch the title for book sources.
     */
    @Resource
    private BookPropertiesMapper bookPropertiesMapper;

    /**
     * Used by getSourceNameBySourceType to fetch the title for literature sources.
     */
    @Resource
    private LiteraturePropertiesMapper literaturePropertiesMapper;

    /**
     * Used by getSourceNameBySourceType to fetch the title for newspaper sources.
     */
    @Resource
    private NewspaperPropertiesMapper newspaperPropertiesMapper;

    private BeanPropertyRowMapper<T> rowMapper = new BeanPropertyRowMapper<T>() {
        @Override
        protected void initBeanWrapper(BeanWrapper bw) {
            super.initBeanWrapper(bw);
        }
    };


    /**
     * @param list     物产数据
     * @param sourceId 记录标识号
     * @desc 解析物产xml信息
     */
    @Override
    @Transactional
    public void analyzingProductXml(List<ProductXmlDTO> list, String sourceId) {
        // Four accumulators are filled in step: each input DTO adds exactly one Product and one
        // ProductTemp, plus zero or more ProductDes and ProductYield rows.
        List<Product> products = new ArrayList<>();
        List<ProductTemp> productTemps = new ArrayList<>();
        List<ProductDes> productDess = new ArrayList<>();
        List<ProductYield> productYields = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ProductXmlDTO productXmlDTO = list.get(i);

            //数据保存ZSK_PRODUCT
            Product product = new Product();
            product.setRid(IdUtils.simpleUUID());
            product.setSourceId(sourceId);
            // Type and name are resolved for every DTO. getSourceNameBySourceType queries a mapper
            // each time and throws when the book, newspaper or literature record is missing, and
            // the exception rolls back this @Transactional method.
            String sourceType = getSourceTypeBySourceId(sourceId);
            product.setSourceType(sourceType);
            product.setSourceName(getSourceNameBySourceType(sourceType, sourceId));
            product.setIdentifier(productXmlDTO.getIdentifier());
            product.setProductName(productXmlDTO.getProductName());
            // The index is the first character of the spelling returned by
            // ChineseCharacterUtil.getSpells for the product name.
            product.setProductNameIndex(ChineseCharacterUtil.getSpells(productXmlDTO.getProductName()).substring(0, 1));

            ProductOriginPlaceXmlDTO productOriginPlaceXmlDTO = productXmlDTO.getProductOriginPlaceXmlDTO();
            // The origin-place DTO is dereferenced directly, so every product DTO must carry one,
            // even when its fields are blank.
            String originPlace = productOriginPlaceXmlDTO.getOriginPlace();
            if (StringUtils.isNotBlank(originPlace)) {
                product.setOriginPlace(originPlace);
                product.setOriginPlaceIndex(ChineseCharacterUtil.getSpells(originPlace).substring(0, 1));
            }
            String originPlaceIdentifier = productOriginPlaceXmlDTO.getRefId();
            if (StringUtils.isNotBlank(originPlaceIdentifier)) {
                product.setOriginPlaceIdentifier(productOriginPlaceXmlDTO.getRefId());
                // An 18-character refId supplies its own type code from characters 4 to 6
                // (zero-based, substring(4,7)). Any other non-blank length defaults to the
                // geographical type, and a blank refId leaves both fields unset.
                if (originPlaceIdentifier.length() == 18) {
                    product.setOriginPlaceSourceType(originPlaceIdentifier.substring(4, 7));
                } else {
                    product.setOriginPlaceSourceType(ApiConstants.SOURCETYPE_GEOGRAPHICAL);
                }
            }
            // On this path the administrative level is always null. Only productXmlLogic looks it
            // up in zsk_geographical.
            product.setAdministrativeLevel(null);
            product.setType(productXmlDTO.getType());
            // New rows start unreleased. orderNum and defaultOrderNum both take the 1-based
            // position in the input list, so the third DTO gets 3.
            product.setIsRelease(ApiConstants.ISRELEASE_NO);
            product.setOrderNum(i + 1);
            product.setDefaultOrderNum(i + 1);
            products.add(product);

            //获取详细信息
            List<ProductDescriptionXmlDTO> descriptions = productXmlDTO.getDescriptions();
            // Non-blank descriptions are concatenated here with no separator to fill ProductTemp's
            // description. productXmlLogic joins them with ";" instead.
            StringBuilder descriptionBuilder = new StringBuilder();
            for (int j = 0; j < descriptions.size(); j++) {
                ProductDescriptionXmlDTO descriptionXmlDTO = descriptions.get(j);
                if (StringUtils.isNotBlank(descriptionXmlDTO.getDescription())) {
                    ProductDes productDes = new ProductDes();
                    productDes.setRid(IdUtils.simpleUUID());
                    productDes.setSourceId(sourceId);
                    productDes.setSourceType(sourceType);
                    productDes.setIdentifier(productXmlDTO.getIdentifier());
                    productDes.setDescription(descriptionXmlDTO.getDescription());
                    descriptionBuilder.append(descriptionXmlDTO.getDescription());
                    // orderNum is the 1-based position among all descriptions, blanks included, so
                    // blanks leave gaps. For example, the entries blank, "a", "b" get 2 and 3.
                    productDes.setOrderNum(j + 1);
                    productDess.add(productDes);
                }
            }
            //产量信息，冗余字段保留最后一条非空产量
            String yield = null;
            // After the loop, yield holds the last non-blank value, so "10", "", "12" leaves "12".
            // It stays null when no yield is non-blank.
            List<ProductYieldXmlDTO> xmlDTOYields = productXmlDTO.getYields();
            for (int j = 0; j < xmlDTOYields.size(); j++) {
                ProductYieldXmlDTO productYieldXmlDTO = xmlDTOYields.get(j);
                if (StringUtils.isNotBlank(productYieldXmlDTO.getYield())) {
                    yield = productYieldXmlDTO.getYield();
                    ProductYield productYield = new ProductYield();
                    productYield.setRid(IdUtils.simpleUUID());
                    productYield.setSourceId(sourceId);
                    productYield.setSourceType(sourceType);
                    productYield.setIdentifier(productXmlDTO.getIdentifier());
                    productYield.setYield(yield);
                    // ProductYield takes a Long order number, while ProductDes takes an int.
                    // Blanks again leave gaps in the numbering.
                    productYield.setOrderNum(Convert.toLong(j + 1));
                    productYields.add(productYield);
                }
            }
            //保存冗余信息
            ProductTemp productTemp = new ProductTemp();
            // The redundant row starts from the product's fields through BeanUtils.copyProperties
            // and then gets the flattened description and the last yield.
            BeanUtils.copyProperties(product, productTemp);
            productTemp.setDescription(descriptionBuilder.toString());
            productTemp.setYield(yield);
            productTemps.add(productTemp);
        }
    }

    /**
     * The type code is characters 4 to 6 of an 18-character sourceId, and any other length falls
     * back to the book type. Unlike getType, this method does not look for letter markers.
     */
    public String getSourceTypeBySourceId(String sourceId) {
        if (sourceId.length() == 18) {
            return sourceId.substring(4, 7);
        } else {
            return ApiConstants.SOURCETYPE_BOOK;
        }
    }

    /**
     * Returns the title for book, newspaper or literature sources. A missing record throws a
     * RuntimeException naming the sourceId, and any other type returns null without a query.
     */
    public String getSourceNameBySourceType(String sourceType, String sourceId) {

        if (ApiConstants.SOURCETYPE_BOOK.equals(sourceType)) {
            BookProperties bookProperties = bookPropertiesMapper.selectBookPropertiesBySourceId(sourceId);
            if (bookProperties != null) {
                return bookProperties.getTitle();
            }
            throw new RuntimeException("记录标识号为: " + sourceId + "得图书文献不存在,无法进行解析!");

        } else if (ApiConstants.SOURCETYPE_NEWSPAPER.equals(sourceType)) {
            NewspaperProperties newspaperProperties = newspaperPropertiesMapper.selectNewspaperPropertiesBySourceId(sourceId);
            if (newspaperProperties != null) {
                return newspaperProperties.getTitle();
            }
            throw new RuntimeException("记录标识号为: " + sourceId + "得报纸文献不存在,无法进行解析!");

        } else if (ApiConstants.SOURCETYPE_LITERATURE.equals(sourceType)) {
            LiteratureProperties literatureProperties = literaturePropertiesMapper.selectLiteraturePropertiesBySourceId(sourceId);
            if (literatureProperties != null) {
                return literatureProperties.getTitle();
            }
            throw new RuntimeException("记录标识号为: " + sourceId + "得古籍文献不存在,无法进行解析!");

        }
        return null;
    }

    /**
     * @param path 物产XML文件路径
     * @desc 解析物产，并将物产信息存入到ZSK_PRODUCT表中，
     * 同时将物产的详细信息存入到ZSK_PRODUCT_DES中，
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult productXmlLogic(String path) {
        // Start time for the elapsed-time log line. That line is reached only on success, because
        // the catch block rethrows.
        long startTime = System.currentTimeMillis();
        SAXReader reader = new SAXReader();
        try {
            // These three features stop the SAX parser from resolving external general and
            // parameter entities and from loading an external DTD.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            //获取解析对象
            File file = new File(path);
            // A missing or malformed file makes read throw. The catch below turns that into a
            // ServiceException that names the path.
            Document doc = reader.read(file);
            Element root = doc.getRootElement();
            Element element;
            // sourceType and sourceName are resolved from the first product that yields a value
            // and reused for every later product. They stay blank until then.
            String sourceType = "";
            String sourceId = "";
            String productSourceId = "";
            String sourceName = "";
            List<Product> productList = new ArrayList<>();
            List<ProductDes> productDesList = new ArrayList<>();
            List<ProductYield> productYieldList = new ArrayList<>();
            List<ProductTemp> productTempList = new ArrayList<>();
            // An Integer used as a once-only flag for the pre-import delete.
            Integer deleteCount = 0;    // 非报纸数据在处理首个物产时先删除该sourceId下原有数据，再插入最新数据

            // Each <product> child of the root becomes one Product and one ProductTemp. Root
            // children with other names are ignored.
            for (Iterator i = root.elementIterator("product"); i.hasNext(); ) {
                Product product = new Product();
                product.setRid(IdUtils.simpleUUID());
                element = (Element) i.next();
                String identifier = element.attributeValue("identifier");
                String type = element.attributeValue("type");
                // elementText returns null when the child is missing, so productName and
                // originPlace may be null. The isNotBlank guards further down handle that case.
                String productName = element.elementText("productName");
                String originPlace = element.elementText("originPlace");
                Element originPlaceElement = element.element("originPlace");
                // element("originPlace") returns null when the product has no <originPlace> child,
                // and the identifier is then left null.
                String originPlaceIdentifier = originPlaceElement == null ? null : originPlaceElement.attributeValue("refid");

                product.setIdentifier(identifier);
                product.setType(type);
                product.setProductName(productName);
                product.setOriginPlace(originPlace);
                product.setOriginPlaceIdentifier(originPlaceIdentifier);


                //拿到sourceId
                for (Iterator sourceIterator = element.elementIterator("sourceIDs"); sourceIterator.hasNext(); ) {
                    Element sourceIDs;
                    sourceIDs = (Element) sourceIterator.next();
                    String picSourceId = sourceIDs.elementText("sourceID");
                    product.setSourceId(picSourceId);
                }

                sourceId = product.getSourceId();
                // The sourceId must have at least 7 characters. A shorter id throws
                // StringIndexOutOfBoundsException, which is also caught below.
                String sourceTypeCode = sourceId.substring(4, 7);
                //首个物产且非报纸时，先删除该sourceId下的原有数据;
                if (deleteCount == 0 && !sourceTypeCode.equals(ApiConstants.SOURCETYPE_NEWSPAPER)) {
                    deleteCount++;
                    productMapper.deleteBatchProductBySourceId(sourceId);
                    productTempMapper.deleteBatchProductTempBySourceId(sourceId);
                    productDesMapper.deleteBatchProductDesBySourceId(sourceId);
                    productYieldMapper.deleteBatchProductYieldBySourceId(sourceId);
                }

                // Stays "" when the product has no refid. ProductTemp then receives "", while
                // Product's field is left unset.
                String originPlaceSourceType = "";
                productSourceId = product.getSourceId();
                //本次随意选取sourceId值查询sourceType,所有sourceId类型都相同;
                if (StringUtils.isBlank(sourceType)) {
                    // getType runs only until sourceType is non-blank, so normally once per file.
                    sourceType = getType(sourceId);
                }
                //DER_SOURCE_NAME字段维护;
                if (sourceType.equals(ApiConstants.SOURCETYPE_BOOK) && StringUtils.isBlank(sourceName)) {
                    String sql2 = "SELECT COUNT(1) " +
                            "        FROM tsk_book_properties O " +
                            "       WHERE O.DEL_FLAG = '0' " +
                            "         AND O.SOURCE_ID = ? ";
                    // A COUNT query always returns one row. The comparison then unboxes the
                    // Integer.
                    Integer cout = jdbcTemplate.queryForObject(sql2, Integer.class, productSourceId);
                    if (cout == 1) {
                        sql2 = "SELECT O.TITLE " +
                                "         FROM tsk_book_properties O " +
                                " WHERE O.DEL_FLAG = '0' AND O.SOURCE_ID = ? ";
                        sourceName = jdbcTemplate.queryForObject(sql2, String.class, productSourceId);
                    }
                } else if (sourceType.equals(ApiConstants.SOURCETYPE_NEWSPAPER) && StringUtils.isBlank(sourceName)) {
                    String sql3 = "SELECT COUNT(1) " +
                            "        FROM bzk_newspaper_properties NP " +
                            "       WHERE NP.DEL_FLAG = '0' " +
                            "         AND NP.SOURCE_ID = ? ";
                    Integer cout = jdbcTemplate.queryForObject(sql3, Integer.class, productSourceId);
                    if (cout == 1) {
                        sql3 = "SELECT NP.TITLE " +
                                "  FROM bzk_newspaper_properties NP " +
                                " WHERE NP.DEL_FLAG = '0' AND NP.SOURCE_ID = ? ";
                        sourceName = jdbcTemplate.queryForObject(sql3, String.class, productSourceId);
                    }
                } else if (sourceType.equals(ApiConstants.SOURCETYPE_LITERATURE) && StringUtils.isBlank(sourceName)) {
                    String sql4 = "SELECT COUNT(1) " +
                            "        FROM gjk_literature_properties NP " +
                            "       WHERE NP.DEL_FLAG = '0' " +
                            "         AND  NP.SOURCE_ID = ? ";
                    Integer cout = jdbcTemplate.queryForObject(sql4, Integer.class, productSourceId);
                    if (cout == 1) {
                        sql4 = "SELECT NP.TITLE " +
                                "  FROM gjk_literature_properties NP " +
                                " WHERE NP.DEL_FLAG = '0' AND NP.SOURCE_ID = ? ";
                        sourceName = jdbcTemplate.queryForObject(sql4, String.class, productSourceId);
                    }
                }

                /**
                 * 检索首字母涉及多音字的拼音转换问题,如重庆,调用工具类方法;
                 * 根据物产名称和产地维护拼音首字母;
                 * 产地标识存在时维护originPlaceSourceType和administrativeLevel字段;
                 **/
                if (StringUtils.isNotBlank(product.getProductName())) {
                    // The index letters are set only for non-blank values and are otherwise left
                    // null.
                    product.setProductNameIndex(ChineseCharacterUtil.getSpells(product.getProductName()).substring(0, 1));
                }
                if (StringUtils.isNotBlank(product.getOriginPlace())) {
                    product.setOriginPlaceIndex(ChineseCharacterUtil.getSpells(product.getOriginPlace()).substring(0, 1));
                }

                product.setSourceName(sourceName);
                product.setSourceType(sourceType);
                // The origin-place type uses the same 18-character rule as analyzingProductXml and
                // is derived only when the refid is non-blank.
                if (StringUtils.isNotBlank(originPlaceIdentifier)) {
                    if (originPlaceIdentifier.length() == 18) {
                        originPlaceSourceType = originPlaceIdentifier.substring(4, 7);
                    } else {
                        originPlaceSourceType = ApiConstants.SOURCETYPE_GEOGRAPHICAL;
                    }
                    product.setOriginPlaceSourceType(originPlaceSourceType);

                    String sql1 = "SELECT COUNT(1) " +
                            "  FROM zsk_geographical T " +
                            " WHERE T.DEL_FLAG = '0' AND T.SOURCE_ID = ? " +
                            "  AND T.IDENTIFIER = ?;";
                    // The lookup matches both the product's sourceId and the refid. The
                    // administrative level is fetched only when exactly one live row matches;
                    // otherwise it stays null.
                    Integer cout = jdbcTemplate.queryForObject(sql1, Integer.class, productSourceId, originPlaceIdentifier);
                    if (cout == 1) {
                        sql1 = "SELECT T.ADMINISTRATIVE_LEVEL " +
                                "  FROM zsk_geographical T " +
                                " WHERE T.DEL_FLAG = '0' AND T.SOURCE_ID = ? " +
                                "  AND T.IDENTIFIER = ?;";
                        String administrativeLevel = jdbcTemplate.queryForObject(sql1, String.class, productSourceId, originPlaceIdentifier);
                        product.setAdministrativeLevel(administrativeLevel);
                    }

                }
                // Products and temps are appended once per element, so productList and
                // productTempList stay index-aligned. The batch loop below relies on this when it
                // slices both lists with the same bounds.
                productList.add(product);

                //获取详细信息
                String desTemp = "";
                String yieldTemp = "";
                for (Iterator j = element.elementIterator("descriptions"); j.hasNext(); ) {
                    Element e2 = (Element) j.next();

                    List<Element> list = e2.elements("description");
                    //保存物产详细信息数据
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        Element element2 = list.get(i2);
                        String description = element2.getStringValue();
                        if (StringUtils.isNotBlank(description)) {
                            if (i2 == 0) {
                                desTemp = description;
                            } else {
                                desTemp = desTemp + ";" + description;
                            }
                            ProductDes productDes = new ProductDes();
                            productDes.setRid(IdUtils.simpleUUID());
                            productDes.setSourceId(product.getSourceId());
                            productDes.setSourceType(sourceType);
                            productDes.setIdentifier(identifier);
                            productDes.setDescription(description);
                            // orderNum is the 1-based position within its <descriptions> element,
                            // with blank entries counted.
                            productDes.setOrderNum(i2 + 1);
                            productDesList.add(productDes);
                        }
                    }
                }
                //保存物产产量数据
                for (Iterator j = element.elementIterator("yields"); j.hasNext(); ) {
                    Element e2 = (Element) j.next();
                    List<Element> list = e2.elements("yield");
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        Element element2 = list.get(i2);
                        String yield = element2.getStringValue();
                        if (StringUtils.isNotBlank(yield)) {
                            yieldTemp = yield;
                            ProductYield productYield = new ProductYield();
                            productYield.setRid(IdUtils.simpleUUID());
                            productYield.setSourceId(product.getSourceId());
                            productYield.setSourceType(sourceType);
                            productYield.setIdentifier(identifier);
                            productYield.setYield(yield);
                            // The same 1-based numbering applies within each <yields> element,
                            // widened to Long.
                            productYield.setOrderNum(Convert.toLong(i2 + 1));
                            productYieldList.add(productYield);
                        }
                    }
                }

                // The temp row is built field by field and gets its own rid, separate from the
                // product's.
                ProductTemp productTemp = new ProductTemp();
                productTemp.setRid(IdUtils.simpleUUID());
                productTemp.setIdentifier(identifier);
                productTemp.setType(type);
                productTemp.setProductName(productName);
                productTemp.setOriginPlace(originPlace);
                productTemp.setOriginPlaceIdentifier(originPlaceIdentifier);
                productTemp.setOriginPlaceSourceType(originPlaceSourceType);
                productTemp.setSourceId(productSourceId);
                productTemp.setSourceName(sourceName);
                productTemp.setSourceType(sourceType);
                productTemp.setAdministrativeLevel(product.getAdministrativeLevel());
                productTemp.setProductNameIndex(product.getProductNameIndex());
                productTemp.setOriginPlaceIndex(product.getOriginPlaceIndex());
                productTemp.setDescription(desTemp);
                productTemp.setYield(yieldTemp);
                productTempList.add(productTemp);
            }

            /**
             * 批量插入ZSK_PRODUCT表及冗余表，有数据，且大于50条时，执行批量新增。50条为一批次
             * 批量插入ZSK_PRODUCT_DES表，有数据，且大于50条时，执行批量新增。50条为一批次
             * 批量插入产量表，有数据，且大于50条时，执行批量新增。50条为一批次
             **/
            int size = productList.size();
            // Lists are inserted in slices of 50. For 120 products: i1=1, sumCount=3, slices
            // [0,50), [50,100), [100,120). For 100 products: sumCount=2 with exact slices. For 0
            // products: no insert call is made.
            int minCount = 50;
            if (size > minCount) {
                int count = minCount;
                int i1 = size % count == 0 ? 0 : 1;
                int sumCount = size / count + i1;
                for (int i2 = 0; i2 < sumCount; i2++) {
                    int n = i2 * count;
                    // The last slice ends at size, so it picks up the remainder.
                    int i3 = i2 == sumCount - 1 ? size : count * (i2 + 1);
                    // subList returns views of the accumulated lists, and each view is passed
                    // straight to batchInsert.
                    List<Product> subList = productList.subList(n, i3);
                    List<ProductTemp> productTempList2 = productTempList.subList(n, i3);
                    productMapper.batchInsert(subList);
                    productTempMapper.batchInsert(productTempList2);
                }
            } else if (size > 0 && size <= minCount) {
                productMapper.batchInsert(productList);
                productTempMapper.batchInsert(productTempList);
            }

            // Descriptions are batched on their own count, independent of how many products there
            // are.
            size = productDesList.size();
            if (size > minCount) {
                int count = minCount;
                int i = size % count == 0 ? 0 : 1;
                int sumCount = size / count + i;
                for (int i2 = 0; i2 < sumCount; i2++) {
                    int n = i2 * count;
                    int i3 = i2 == sumCount - 1 ? size : count * (i2 + 1);
                    List<ProductDes> subList = productDesList.subList(n, i3);
                    productDesMapper.batchInsert(subList);
                }
            } else if (size > 0 && size <= minCount) {
                productDesMapper.batchInsert(productDesList);
            }

            // Yields are batched the same way, on their own count.
            size = productYieldList.size();
            if (size > minCount) {
                int count = minCount;
                int i = size % count == 0 ? 0 : 1;
                int sumCount = size / count + i;
                for (int i2 = 0; i2 < sumCount; i2++) {
                    int n = i2 * count;
                    int i3 = i2 == sumCount - 1 ? size : count * (i2 + 1);
                    List<ProductYield> subList = productYieldList.subList(n, i3);
                    productYieldMapper.batchInsert(subList);
                }
            } else if (size > 0 && size <= minCount) {
                productYieldMapper.batchInsert(productYieldList);
            }
        } catch (Exception e) {
            log.error(e.getMessage());
            throw new ServiceException("解析物产XML信息" + path + "失败: " + e.getMessage());
        }
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        log.info("耗时：" + totalTime + "ms");
        // Success is returned only after every batch insert has completed.
        return AjaxResult.success();
    }

    /**
     * 根据记录标识号来识别sourceType
     *
     * @param sourceId
     * @return
     */
    private String getType(String sourceId) {
        // Letter markers found anywhere in the sourceId are checked first, in a fixed order, then
        // the three-character code; the first match wins. An id containing both "TB" and "RW"
        // therefore gets "210".
        String sourceType = "";
        String sourceSub = sourceId.substring(4, 7);
        if (sourceId.contains("TB") || sourceSub.equals("210")) {
            sourceType = "210";
        } else if (sourceId.contains("RW") || sourceSub.equals(ApiConstants.SOURCETYPE_PERSONAL)) {
            sourceType = ApiConstants.SOURCETYPE_PERSONAL;
        } else if (sourceId.contains("JG") || sourceSub.equals(ApiConstants.SOURCETYPE_ORGANIZATION)) {
            sourceType = ApiConstants.SOURCETYPE_ORGANIZATION;
        } else if (sourceId.contains("SJ") || sourceSub.equals(ApiConstants.SOURCETYPE_EVENT)) {
            sourceType = ApiConstants.SOURCETYPE_EVENT;
        } else if (sourceId.contains("DM") || sourceSub.equals(ApiConstants.SOURCETYPE_GEOGRAPHICAL)) {
            sourceType = ApiConstants.SOURCETYPE_GEOGRAPHICAL;
        } else if (sourceId.contains("WC") || sourceSub.equals(ApiConstants.SOURCETYPE_PRODUCT)) {
            sourceType = ApiConstants.SOURCETYPE_PRODUCT;
        } else {
            // Without a letter marker or one of the earlier codes, only the book, newspaper and
            // literature codes are recognised, and everything else defaults to book.
            if (sourceSub.equals(ApiConstants.SOURCETYPE_BOOK)) {
                sourceType = ApiConstants.SOURCETYPE_BOOK;
            } else if (sourceSub.equals(ApiConstants.SOURCETYPE_NEWSPAPER)) {
                sourceType = ApiConstants.SOURCETYPE_NEWSPAPER;
            } else if (sourceSub.equals(ApiConstants.SOURCETYPE_LITERATURE)) {
                sourceType = ApiConstants.SOURCETYPE_LITERATURE;
            } else {
                sourceType = ApiConstants.SOURCETYPE_BOOK;
            }
        }

        return sourceType;
    }

    /**
     * @param sourceId 根据sourceId值删除报纸下所有产品信息;
     */
    @Override
    public void deleteNewspaperProductBySourceId(String sourceId) {
        // Clears all four product tables for the given sourceId. The method carries no
        // @Transactional of its own.
        productMapper.deleteBatchProductBySourceId(sourceId);
        productTempMapper.deleteBatchProductTempBySourceId(sourceId);
        productDesMapper.deleteBatchProductDesBySourceId(sourceId);
        productYieldMapper.deleteBatchProductYieldBySourceId(sourceId);
    }

}
