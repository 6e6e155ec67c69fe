/*
 * Serves the product temp table through its mapper and adds two merge flows on top.
 * getProductMergeInfo loads the chosen temp rows by rid and gathers their non-blank names, types,
 * origin places, yields and descriptions into lists for a merge form. productMerge takes the
 * chosen values back and builds a new merged Product and ProductTemp with a fresh sourceId and
 * identifier. It writes one yield and one description row per value, then marks each source temp
 * row and its matching Product as merged and links them through ProductMerge rows, all in one
 * transaction. Most other methods hand their arguments to ProductTempMapper, some first setting a
 * timestamp or converting paging or id strings.
 */
package com.gardanex.knowledge.product.service.impl;

import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.ChineseCharacterUtil;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.knowledge.group.domain.GroupRelation;
import com.gardanex.knowledge.group.mapper.GroupRelationMapper;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.product.domain.Product;
import com.gardanex.knowledge.product.domain.ProductDes;
import com.gardanex.knowledge.product.domain.ProductMerge;
import com.gardanex.knowledge.product.domain.ProductTemp;
import com.gardanex.knowledge.product.domain.ProductYield;
import com.gardanex.knowledge.product.mapper.ProductDesMapper;
import com.gardanex.knowledge.product.mapper.ProductMapper;
import com.gardanex.knowledge.product.mapper.ProductMergeMapper;
import com.gardanex.knowledge.product.mapper.ProductTempMapper;
import com.gardanex.knowledge.product.mapper.ProductYieldMapper;
import com.gardanex.knowledge.product.service.IProductTempService;
import com.gardanex.knowledge.utils.MergeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 产地产品临时表Service业务层处理
 *
 */
@Service
public class ProductTempServiceImpl implements IProductTempService
{
    /**
     * Main mapper, read by nearly every method and written by insert, update, delete and both
     * steps of the merge.
     */
    @Autowired
    private ProductTempMapper productTempMapper;

    /**
     * Used only by productMerge, to write one yield row per selected yield value.
     */
    @Autowired
    private ProductYieldMapper productYieldMapper;

    /**
     * Used only by productMerge, to write one description row per selected description.
     */
    @Autowired
    private ProductDesMapper productDesMapper;

    /**
     * productMerge inserts the merged Product here and updates each source Product, found by its
     * sourceId and identifier.
     */
    @Autowired
    private ProductMapper productMapper;

    /**
     * productMerge writes one link row per entry in ridList, pointing from the merged record to
     * the source it absorbed.
     */
    @Autowired
    private ProductMergeMapper productMergeMapper;

    /**
     * Read only by selectProductGroupDetailTempList, to find a group's members.
     */
    @Resource
    private GroupRelationMapper groupRelationMapper;

    /**
     * Runs the max-identifier query in productMerge, the one query in this class that does not go
     * through a mapper.
     */
    @Resource
    private JdbcTemplate jdbcTemplate;

    /**
     * 查询产地产品临时表
     * 
     * @param rid 产地产品临时表ID
     * @return 产地产品临时表
     */
    @Override
    public ProductTemp selectProductTempById(String rid)
    {
        // Returns the mapper result unchanged; getProductMergeInfo treats a null result as a
        // missing row.
        return productTempMapper.selectProductTempById(rid);
    }

    /**
     * 根据 sourceId 和 identifier 查询产地产品临时表
     * 
     * @param sourceId 数据来源ID
     * @param identifier 唯一标识
     * @return 产地产品临时表
     */
    @Override
    public ProductTemp selectProductTempBySourceIdAndIdentifier(String sourceId, String identifier){
        return productTempMapper.selectProductTempBySourceIdAndIdentifier(sourceId, identifier);
    }

    /**
     * 根据 sourceId 和 identifier 查询产地产品临时表
     *
     * @param sourceId 数据来源ID
     * @param identifier 唯一标识
     * @return 产地产品临时表
     */
    @Override
    public ProductTemp selectProductTempBySourceIdAndIdentifier2(String sourceId, String identifier){
        // Takes the same parameters as the method above but calls a separate mapper statement, so
        // which rows each one matches is set in the mapper.
        return productTempMapper.selectProductTempBySourceIdAndIdentifier2(sourceId, identifier);
    }

    /**
     * 查询产地产品临时表列表
     * 
     * @param productTemp 产地产品临时表
     * @return 产地产品临时表
     */
    @Override
    public List<ProductTemp> selectProductTempList(ProductTemp productTemp)
    {
        return productTempMapper.selectProductTempList(productTemp);
    }

    /**
     * 查询产地产品临时表列表 (admin)
     *
     * @param productTemp 产地产品临时表
     * @return 产地产品临时表
     */
    @Override
    public List<ProductTemp> selectProductTempListForAdmin(ProductTemp productTemp)
    {
        // Takes the same probe object as the list above but is routed to a separate mapper
        // statement.
        return productTempMapper.selectProductTempListForAdmin(productTemp);
    }

    /**
     * 获取产地产品相关信息，用于合并
     *
     * @param ids 产地产品rid
     * @return 产地产品相关信息
     */
    @Override
    public AjaxResult getProductMergeInfo(List<String> ids) {
        // Rows are collected in request order, and a duplicate id is loaded and listed once for
        // each time it appears.
        List<ProductTemp> tempList = new ArrayList<>();
        for(String id : ids) {
            ProductTemp productTemp = productTempMapper.selectProductTempById(id);
            if(productTemp != null) {
                tempList.add(productTemp);
            } else {
                // Stops at the first rid with no row, so nothing from earlier rids is returned. An
                // empty ids list passes through and gives a success with every list empty.
                return AjaxResult.error("获取实体信息异常");
            }
        }
        if(tempList.size() != ids.size()) {
            return AjaxResult.error("实体数量获取异常");
        }
        // The result is an untyped raw map, and callers read back the keys set below.
        Map map = new HashMap();
        List<String> ridList = new ArrayList<>();
        List<String> nameList = new ArrayList<>();
        List<String> typeList = new ArrayList<>();
        List<String> originPlaceList = new ArrayList<>();
        List<String> yieldList = new ArrayList<>();
        List<Map> desList = new ArrayList<>();

        for(ProductTemp temp : tempList) {
            // ridList holds every loaded rid, while the lists below keep only non-blank values, so
            // they can be shorter than ridList and their positions need not match the rids. For
            // example, three rows where only the second has a type give a ridList of three and a
            // typeList of one.
            ridList.add(temp.getRid());

            if(StringUtils.isNotBlank(temp.getProductName())) {
                nameList.add(temp.getProductName());
            }
            if(StringUtils.isNotBlank(temp.getType())) {
                typeList.add(temp.getType());
            }
            if(StringUtils.isNotBlank(temp.getOriginPlace())) {
                originPlaceList.add(temp.getOriginPlace());
            }

            if(StringUtils.isNotBlank(temp.getYield())) {
                yieldList.add(temp.getYield());
            }
            if(StringUtils.isNotBlank(temp.getDescription())) {
                // Each description is wrapped in its own map under the key "description" rather
                // than added as a plain string.
                Map descMap = new HashMap();
                descMap.put("description", temp.getDescription());
                desList.add(descMap);
            }
        }
        map.put("tempList", tempList);
        map.put("ridList", ridList);
        map.put("originPlaceList", originPlaceList);
        map.put("nameList", nameList);
        map.put("desList", desList);
        map.put("yieldList", yieldList);
        map.put("typeList", typeList);
        return AjaxResult.success(map);
    }

    /**
     * 实体合并
     *
     * @param map 合并数据
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public AjaxResult productMerge(Map map) {
        // This source type is stamped on every yield, description and link row the merge writes,
        // and MergeUtils also receives it to build the prefix, sourceId and identifier.
        String sourceType = "340";
        // 1. 获取通用名称和通用名称首字母
        String name = (String) map.get("name");
        String nameIndex = "";
        if(StringUtils.isNotBlank(name)) {
            // Only the first character of the getSpells result is kept as the index. If getSpells
            // returns an empty string, substring throws StringIndexOutOfBoundsException.
            nameIndex = ChineseCharacterUtil.getSpells(name).substring(0, 1);
        } else {
            // All validation errors return before any write, so these early returns leave the
            // database unchanged.
            return AjaxResult.error("合并后的通用名称不能为空");
        }
        // 2. 获取合并的实体 rid, 如果为空或仅一个返回报错
        List<String> ridList = (List<String>)map.get("ridList");
        // A merge needs at least two sources, so a null, empty or one-element list is refused with
        // the same message.
        if(ridList == null || ridList.size() <= 1) {
            return AjaxResult.error("ridList 不能为空");
        }
        // 3. 其他数据获取
        String originPlace = (String) map.get("originPlace");
        String type = (String) map.get("type");
        List<String> yieldList = (List<String>)map.get("yieldList");
        List<String> desList = (List<String>)map.get("desList");

        // 4. 生成合并实体 sourceId 和 identifier
        String front = MergeUtils.getFront(sourceType);
        // The prefix is quoted and pasted straight into the SQL text with a trailing wildcard; it
        // must not contain a quote character. The query returns the last 7 digits (the code) of
        // the largest identifier of this year's prefix.
        front = "'" + front + "%'";
        String sql ="select right(max(identifier), 7) from zsk_product_temp where identifier like " + front + ";";
        // queryForObject needs exactly one row, which the aggregate always returns. When no
        // identifier matches, max gives NULL, so maxIdentifier is null when it reaches
        // MergeUtils.getIdentifier.
        String maxIdentifier = jdbcTemplate.queryForObject(sql, String.class);
        String sourceId = MergeUtils.getSourceId(sourceType);
        // The merged Product, the merged ProductTemp and every yield, description and link row
        // written below share this sourceId and identifier, which ties them together.
        String identifier = MergeUtils.getIdentifier(sourceType, maxIdentifier);

        // 5. 产地产品组装
        Product product = new Product();
        product.setRid(IdUtils.simpleUUID());
        product.setProductName(name); // 公共字段: 名字
        product.setProductNameIndex(nameIndex);
        product.setSourceId(sourceId);
        product.setIdentifier(identifier);
        // Merge type "1" marks the new merged record; each source record gets "2" in step 8.
        product.setMergeType("1");
        product.setType(type);
        // Counts the entries in ridList, duplicates included.
        product.setMergeKnowledgeTotal(ridList.size());

        // 公共补充字段
        product.setOriginPlace(originPlace);
        if(StringUtils.isNotBlank(originPlace)) {
            product.setOriginPlaceIndex(ChineseCharacterUtil.getSpells(originPlace).substring(0, 1));
        }

        // 5. 产地产品 yield插入
        String yieldTemp = "";
        // A single value is stored as it is, and several are joined with ";" on the temp row, so
        // ["5t","8t"] becomes "5t;8t". Each value still gets its own yield row.
        if(yieldList != null && yieldList.size() > 0) {
            if(yieldList.size() == 1) {
                yieldTemp = yieldList.get(0);
            } else {
                yieldTemp = String.join(";", yieldList);
            }
            for(String s : yieldList) {
                ProductYield productYield = new ProductYield();
                productYield.setRid(IdUtils.simpleUUID());
                productYield.setSourceType(sourceType);
                productYield.setSourceId(sourceId);
                productYield.setIdentifier(identifier);
                productYield.setYield(s);
                productYieldMapper.insertProductYield(productYield);
            }
        }
        // 6. 产地产品 des 插入
        String desTemp = "";
        // Follows the same single-or-joined rule as the yields. Each desList entry is read as a
        // String, so an entry of any other type throws ClassCastException in this loop.
        if(desList != null && desList.size() > 0) {
            if(desList.size() == 1) {
                desTemp = desList.get(0);
            } else {
                desTemp = String.join(";", desList);
            }
            for(String s : desList) {
                ProductDes des = new ProductDes();
                des.setRid(IdUtils.simpleUUID());
                des.setSourceType(sourceType);
                des.setSourceId(sourceId);
                des.setIdentifier(identifier);
                des.setDescription(s);
                productDesMapper.insertProductDes(des);
            }
        }

        // 7. 产地产品临时表插入
        ProductTemp temp = new ProductTemp();
        temp.setRid(IdUtils.simpleUUID());
        temp.setProductName(name); // 公共字段: 名字
        temp.setProductNameIndex(nameIndex);
        temp.setSourceId(sourceId);
        temp.setIdentifier(identifier);
        temp.setMergeType("1");
        temp.setType(type);
        temp.setMergeKnowledgeTotal(ridList.size());
        // Only the temp row carries the joined yield and description text. The Product row gets
        // neither, and its details stay in the separate yield and description tables.
        temp.setYield(yieldTemp);
        temp.setDescription(desTemp);
        // 公共补充字段
        temp.setOriginPlace(originPlace);
        if(StringUtils.isNotBlank(originPlace)) {
            // Follows the same rule as the name index: the first character of the getSpells
            // output, set only when the origin place is non-blank.
            temp.setOriginPlaceIndex(ChineseCharacterUtil.getSpells(originPlace).substring(0, 1));
        }
        // The merged rows are written before the sources are marked. If a later step throws,
        // the rollback for Exception undoes these inserts as well.
        productMapper.insertProduct(product);
        productTempMapper.insertProductTemp(temp);

        // 8. 产地产品 和 临时表更新, 合并
        for(String s : ridList) {
            // Each rid must still resolve to a temp row, and that row's sourceId and identifier
            // must resolve to a Product. Otherwise the null dereference throws and the whole merge
            // rolls back, including the inserts above.
            ProductTemp productTemp = productTempMapper.selectProductTempById(s);
            productTemp.setMergeType("2");
            // mergeNum counts the merges a record has gone through. A rid that appears twice in
            // ridList is incremented twice and gets two link rows.
            productTemp.setMergeNum(productTemp.getMergeNum() + 1);
            productTempMapper.updateProductTemp(productTemp);

            String tempSourceId = productTemp.getSourceId();
            String tempIdentifier = productTemp.getIdentifier();

            Product product1 = productMapper.selectProductBySourceIdAndIdentifier(tempSourceId, tempIdentifier);
            product1.setMergeType("2");
            product1.setMergeNum(product1.getMergeNum() + 1);
            productMapper.updateProduct(product1);

            // 插入关联表
            ProductMerge productMerge = new ProductMerge();
            productMerge.setRid(IdUtils.simpleUUID());
            productMerge.setSourceId(sourceId);
            productMerge.setIdentifier(identifier);
            // 被合并方
            productMerge.setRefSourceId(product1.getSourceId());
            productMerge.setRefSourceIdentifier(product1.getIdentifier());
            productMerge.setRefSourceName(product1.getSourceName());
            productMerge.setRefSourceType(sourceType);
            productMergeMapper.insertProductMerge(productMerge);
        }

        return AjaxResult.success();
    }

    @Override
    public List<ProductTemp> selectProductGroupDetailTempList(ProductTemp productTemp){
        // The probe's rid is used as the group rid, and the other fields of productTemp are
        // ignored.
        String rid = productTemp.getRid();
        GroupRelation relation = new GroupRelation();
        relation.setGroupRid(rid);
        List<GroupRelation> groupRelationList = groupRelationMapper.selectGroupRelationList(relation);
        List<ProductTemp> list = new ArrayList<>();
        if(groupRelationList != null && groupRelationList.size() > 0){
            for(GroupRelation groupRelation : groupRelationList){
                String sourceId = groupRelation.getSourceId();
                String identifier = groupRelation.getIdentifier();
                ProductTemp temp = productTempMapper.selectProductTempBySourceIdAndIdentifier(sourceId, identifier);
                // Members are looked up one at a time in relation order, and a relation whose temp
                // row is not found adds null to the list.
                list.add(temp);
            }
        }
        // When there are no relations, or the relation list is null, the result is an empty list,
        // never null.
        return list;
    }

    /**
     * 新增产地产品临时表
     * 
     * @param productTemp 产地产品临时表
     * @return 结果
     */
    @Override
    public int insertProductTemp(ProductTemp productTemp)
    {
        // Insert stamps a creation time and overwrites any value the caller set.
        productTemp.setCreateTime(DateUtils.getNowDate());
        return productTempMapper.insertProductTemp(productTemp);
    }

    /**
     * 修改产地产品临时表
     * 
     * @param productTemp 产地产品临时表
     * @return 结果
     */
    @Override
    public int updateProductTemp(ProductTemp productTemp)
    {
        // Passes the object on unchanged and sets no update time here, so the row gets whatever
        // the caller put on it.
        return productTempMapper.updateProductTemp(productTemp);
    }

    /**
     * 批量删除产地产品临时表
     * 
     * @param ids 需要删除的产地产品临时表ID
     * @return 结果
     */
    @Override
    public int deleteProductTempByIds(String ids)
    {
        // ids arrives as one delimited string and is split into an array by Convert.toStrArray;
        // the return value is the mapper's count.
        return productTempMapper.deleteProductTempByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除产地产品临时表信息
     * 
     * @param rid 产地产品临时表ID
     * @return 结果
     */
    @Override
    public int deleteProductTempById(String rid)
    {
        return productTempMapper.deleteProductTempById(rid);
    }

    /**
     * 统计产地产品数量
     *
     * @param productTemp 产地产品临时表
     * @return 结果
     */
    @Override
    public int selectCountByProductTemp(ProductTemp productTemp) {
        return productTempMapper.selectCountByProductTemp(productTemp);
    }

    /**
     * 按类型统计产地产品
     *
     * @return 结果
     */
    @Override
    public List<Map<String, Object>> selectProductTempStatisticsByType() {
        return productTempMapper.selectProductTempStatisticsByType();
    }

    @Override
    public List<Map<String, Object>> selectProductTempAllOriginPlace(){
        return productTempMapper.selectProductTempAllOriginPlace();
    }

    /**
     * 查询产地产品
     *
     * @param productTemp 产地产品临时表
     * @return 结果
     */
    @Override
    public List<ProductTemp> selectProductTemps(ProductTemp productTemp) {
        return productTempMapper.selectProductTemps(productTemp);
    }

    /**
     * 产品类型回显
     *
     * @param productTemp 产地产品临时表
     * @return 结果
     */
    @Override
    public List<String> productTypeEcho(ProductTemp productTemp) {
        return productTempMapper.productTypeEcho(productTemp);
    }

    /**
     * 查询产地产品对应产地信息
     *
     * @param originPlaceIndexArray 产地首字母数组
     * @return 结果
     */
    @Override
    public List<ProductTemp> selectProductOriginPlaces(String[] originPlaceIndexArray) {
        return productTempMapper.selectProductOriginPlaces(originPlaceIndexArray);
    }
    /**
     * 查询产地产品临时表列表 (首页)
     *
     * @param productTemp 产地产品临时表
     * @return 产地产品临时表
     */
    @Override
    public List<ProductTemp> selectProductTempListHome(ProductTemp productTemp)
    {
        return productTempMapper.selectProductTempListHome(productTemp);
    }

    /**
     * 根据 sourceId 和 源del_flag 批量修改产地产品临时表的删除
     *
     * @param sourceId 数据来源ID
     * @param delFlag 将要更新为的 del_flag
     * @param oldDelFlag 源del_flag
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return 结果
     */
    @Override
    public int updateBatchProductTempDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,
                                                                String oldDelFlag, String updateBy, Date updateTime){
        // Both the old and the new flag values are passed through, and the mapper statement
        // decides which rows match.
        return productTempMapper.updateBatchProductTempDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag,
                updateBy, updateTime);
    }

    /**
     * 根据 sourceId 和 identifier 和 源del_flag 批量修改产地产品临时表的删除
     *
     * @param sourceId 数据来源ID
     * @param identifier 数据唯一标识
     * @param delFlag 将要更新为的 del_flag
     * @param oldDelFlag 源del_flag
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return 结果
     */
    @Override
    public int updateBatchProductTempDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
                                                                             String delFlag, String oldDelFlag,
                                                                             String updateBy, Date updateTime){
        return productTempMapper.updateBatchProductTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
                delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * 根据 sourceId 批量删除 临时表
     *
     * @param sourceId 数据来源ID
     * @return 结果
     */
    @Override
    public int deleteBatchProductTempBySourceId(String sourceId){
        return productTempMapper.deleteBatchProductTempBySourceId(sourceId);
    }

    /**
     * 根据 sourceId 和 identifier 批量删除 临时表
     *
     * @param sourceId 数据来源ID
     * @param identifiers identifiers
     * @return 结果
     */
    @Override
    public int deleteBatchProductTempBySourceIdAndIdentifiers(String sourceId, String identifiers){
        // identifiers arrives as one delimited string and becomes an array, and the delete is
        // limited to one sourceId.
        return productTempMapper.deleteBatchProductTempBySourceIdAndIdentifiers(sourceId,
                Convert.toStrArray(identifiers));
    }

    /**
     * 根据浏览量 获取 产地产品
     *
     * @param index index
     * @return 产地产品
     */
    @Override
    public List<ProductTemp> selectProductTempListByViewsOrder(Integer index){
        // index is passed straight through, and its meaning is set by the mapper statement.
        return productTempMapper.selectProductTempListByViewsOrder(index);
    }

    @Override
    public List<ProductTemp> selectProductAnalysis(String originPlace, String type, Integer originPlaceCountStart, Integer originPlaceCountEnd){
        return productTempMapper.selectProductAnalysis(originPlace, type, originPlaceCountStart, originPlaceCountEnd);
    }

    /**
     * 地理品牌产品列表
     *
     * @param originPlace             产品产地
     * @param productName              产品名称
     * @param originPlaceCountStart    县城的省份个数起始
     * @param originPlaceCountEnd      县城的省份个数结束
     * @return Product的集合
     */
    @Override
    public List<ProductTemp> otherOrg(String originPlace, String productName, Integer originPlaceCountStart, Integer originPlaceCountEnd) {
        return productTempMapper.otherOrg(originPlace, productName, originPlaceCountStart, originPlaceCountEnd);
    }

    /**
     * 地理品牌产品总数
     *
     * @param productName             品牌名称
     * @param productNameSimple       品牌名称
     * @param productNameTraditional  品牌名称
     * @param sourceName              品牌所有者
     * @param sourceNameSimple        品牌所有者
     * @param sourceNameTraditional   品牌所有者
     * @param description             描述
     * @param originPlace             产地
     * @param clickOriginPlace        产地
     * @param originPlaceSimple       产地
     * @param originPlaceTraditional  产地
     * @param type                    类型
     *
     * @return 总数
     */
    @Override
    public Long total(String productName, String productNameSimple, String productNameTraditional,
                               String sourceName, String sourceNameSimple, String sourceNameTraditional,
                               String description, String originPlace, String clickOriginPlace,
                               String originPlaceSimple, String originPlaceTraditional, String type) {
        // total and selectProducts receive the same twelve filters, so a caller can pair this
        // count with a page of the list.
        return productTempMapper.total(productName, productNameSimple, productNameTraditional,
                sourceName, sourceNameSimple, sourceNameTraditional,
                description, originPlace, clickOriginPlace,
                originPlaceSimple, originPlaceTraditional, type);
    }

    /**
     * 地理品牌产品列表
     *
     * @param productName             品牌名称
     * @param productNameSimple       品牌名称
     * @param productNameTraditional  品牌名称
     * @param sourceName              品牌所有者
     * @param sourceNameSimple        品牌所有者
     * @param sourceNameTraditional   品牌所有者
     * @param description             描述
     * @param originPlace             产地
     * @param clickOriginPlace        产地
     * @param originPlaceSimple       产地
     * @param originPlaceTraditional  产地
     * @param type                    类型
     * @param page                    页码
     * @param rows                    每页条数
     *
     * @return 地理品牌产品列表
     */
    @Override
    public List<OrgTemp> selectProducts(String productName, String productNameSimple, String productNameTraditional,
                                            String sourceName, String sourceNameSimple, String sourceNameTraditional,
                                            String description, String originPlace, String clickOriginPlace,
                                            String originPlaceSimple, String originPlaceTraditional, String type,
                                            Integer page, Integer rows) {
        return productTempMapper.selectProducts(productName, productNameSimple, productNameTraditional,
                sourceName, sourceNameSimple, sourceNameTraditional,
                description, originPlace, clickOriginPlace,
                originPlaceSimple, originPlaceTraditional, type, (page-1)*rows, rows);
    }

    @Override
    public List<String> productTypeEchoGT(String productName, String sourceName, String description, String originPlace, String type) {
        return productTempMapper.productTypeEchoGT(productName, sourceName, description, originPlace, type);
    }

    @Override
    public List<ProductTemp> selectProductTempSuggestList(ProductTemp productTemp){
        return productTempMapper.selectProductTempSuggestList(productTemp);
    }

    @Override
    public int updateProductTempSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType) {
        // Sets the source name on the rows matching both sourceId and sourceType and returns the
        // mapper's count.
        return productTempMapper.updateProductTempSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
    }
}
