/*
 * Keeps a template's field list in step with the field catalogue and with the physical tables of
 * the resource pools built on that template. Saving a field set sorts the template's current rows
 * into kept, removed and new. Removal is refused if any pool or related pool still references a
 * removed field, or if a pool table holding data would lose a key field. Otherwise removed fields
 * become column drops on every pool table, and kept and new fields are rebuilt from their
 * catalogue entries and become column changes or additions. Display and ordering settings are
 * written as partial updates on the template-field rows.
 */
package com.gardanex.template.service.impl;

import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.system.utils.SequenceUtil;
import com.gardanex.template.domain.TptField;
import com.gardanex.template.domain.TptResourcePool;
import com.gardanex.template.domain.TptTemplateField;
import com.gardanex.template.mapper.SqlExecuteMapper;
import com.gardanex.template.mapper.TptFieldMapper;
import com.gardanex.template.mapper.TptResourcePoolMapper;
import com.gardanex.template.mapper.TptTemplateFieldMapper;
import com.gardanex.template.service.ITptTemplateFieldService;
import com.gardanex.template.service.SqlBuilderService;
import com.gardanex.template.service.SqlExecuteService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 模板字段配置Service业务层处理
 */
@Service
public class TptTemplateFieldServiceImpl implements ITptTemplateFieldService 
{
    @Autowired
    private TptTemplateFieldMapper tptTemplateFieldMapper;

    /**
     * Runs the generated DDL statements (add, alter and drop column) against the pool tables.
     */
    @Autowired
    private SqlExecuteService sqlExecuteService;

    @Autowired
    private SqlBuilderService sqlBuilderService;

    /**
     * Used for raw count queries whose SQL text is assembled in this class.
     */
    @Autowired
    private SqlExecuteMapper sqlExecuteMapper;

    @Autowired
    private TptResourcePoolMapper tptResourcePoolMapper;

    @Autowired
    private TptFieldMapper tptFieldMapper;

    /**
     * 查询模板字段配置
     * 
     * @param tptTemplateField 模板字段配置
     * @return 模板字段配置集合
     */
    @Override
    public List<TptTemplateField> selectTptTemplateFieldList(TptTemplateField tptTemplateField)
    {
        // The criteria object is passed straight to the mapper, so its non-null properties decide
        // the filter.
        return tptTemplateFieldMapper.selectTptTemplateFieldList(tptTemplateField);
    }

    /**
     * 根据模板ID和展示类型查询模板字段配置
     *
     * @param templateId 模板ID
     * @param displayType 展示类型
     * @return 模板字段配置集合
     */
    @Override
    public List<TptTemplateField> selectTptTemplateFieldListByTemplateIdAndDisplayType(Long templateId, String displayType)
    {
        return tptTemplateFieldMapper.selectTptTemplateFieldListByTemplateIdAndDisplayType(
            templateId, displayType);
    }

    /**
     * 删除模板字段配置对象
     * 
     * @param ids 需要删除的数据ID
     * @param templateId 模板ID
     * @return 结果
     */
    @Override
    @Transactional
    public AjaxResult deleteTptTemplateFieldByIds(String ids, Long templateId)
    {
        // The ids arrive as one delimited string and are split into Long values before the rows
        // are loaded, so the checks below see the stored state.
        Long[] idList = Convert.toLongArray(ids);
        List<TptTemplateField> templateFields = tptTemplateFieldMapper.selectTptTemplateFieldListByIds(idList);
        // A selected field blocks the whole delete if it is a key field whose delFlag and status
        // are both "0". One such field among many is enough, and nothing is deleted in that case.
        long count = templateFields.stream().filter(a -> "0".equals(a.getDelFlag()) && "0".equals(a.getStatus()) && "1".equals(a.getIsKey())).count();
        if (count > 0){
            return AjaxResult.error("已经生成资源库的模板不能删除主键字段!");
        }
        // The rows loaded at 91 are still held after this delete, so their field names are
        // available below to drop the matching columns.
        tptTemplateFieldMapper.deleteTptTemplateFieldByIds(idList);
        List<TptResourcePool> pools = tptResourcePoolMapper.selectTptResourcePoolListByTemplateId(templateId);
        if (pools.size() > 0){
            for (TptResourcePool pool : pools){
                // Each pool of the template gets one drop-column statement per deleted field, pool
                // by pool.
                this.deleteTptResourcePoolField(pool, templateFields);
            }
        }
        return AjaxResult.success("操作成功!");
    }

    /**
     * 保存模板字段
     *
     * @param fieldIds 字段ID
     * @param templateId 模板ID
     * @return 结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult saveTemplateField(List<Long> fieldIds, Long templateId)
    {
        // An empty list is rejected before any lookup, since the key check below needs at least
        // one field.
        if (fieldIds.size() < 1){
            return AjaxResult.error("当前模板字段不能为空!");
        }
        // The key check sends the whole id list at once. Zero keys or two keys both fail, and the
        // template rows stay as they were.
        int keyCount = tptFieldMapper.validateKeyCount(fieldIds.toArray(new Long[fieldIds.size()]));
        if (keyCount != 1){
            return AjaxResult.error("当前模板中有且仅能有一个主键字段!");
        }
        //查询该模板已有的模板字段信息
        List<TptTemplateField> templateFieldList = tptTemplateFieldMapper.selectFieldsByTemplateId(templateId);
        //初始化更新和删除的模板字段集合
        List<TptTemplateField> updateTemplateFieldList = new ArrayList<>();
        List<TptTemplateField> deleteTemplateFieldList = new ArrayList<>();
        // Example: the stored rows have fieldIds 10, 11 and 12, and the request has [11, 12, 13].
        // Fields 11 and 12 are kept, 10 is removed, and fieldIds is left holding [13], which is
        // inserted at 208.
        for (TptTemplateField templateField : templateFieldList){
            if (fieldIds.contains(templateField.getFieldId())){
                updateTemplateFieldList.add(templateField);
                // remove is given a Long, so Java picks remove(Object) and takes out the matching
                // value, not an index. This mutates the caller's list, which therefore must be
                // modifiable.
                fieldIds.remove(templateField.getFieldId());
            }else {
                deleteTemplateFieldList.add(templateField);
            }
        }
        // The pools built on this template: removed, kept and added fields all reach their tables.
        List<TptResourcePool> pools = tptResourcePoolMapper.selectTptResourcePoolListByTemplateId(templateId);
        //如果当前模板字段没有在修改中进行更新,则同步到资源库中.该操作仅限于资源库已经创建的资源池表
        if (deleteTemplateFieldList.size() > 0){
            if (pools.size() > 0){
                for (TptResourcePool pool : pools){
                    // 直接关联字段不允许删除
                    String resourcePoolTemplateFieldId = pool.getResourcePoolTemplateFieldId();
                    // resourcePoolTemplateFieldId is stored as text, so each removed field's
                    // numeric id is turned into a String before comparing.
                    if (StringUtils.isNotBlank(resourcePoolTemplateFieldId)) {
                        long fieldIdCount = deleteTemplateFieldList.stream().filter(a -> resourcePoolTemplateFieldId.equals(
                            String.valueOf(a.getFieldId())))
                            .count();
                        if (fieldIdCount > 0) {
                            // Returning here leaves every pool table as it was: the column drops
                            // run only after all pools pass these checks.
                            return AjaxResult.error(
                                "资源库:" + pool.getTableName() + "的直接关联库模板字段不允许删除!");
                        }
                    }
                    // The related pools are those whose parent is this pool. Their parent-link
                    // field and their key fields must also survive the removal.
                    List<TptResourcePool> relationResourcePools = tptResourcePoolMapper.selectTptResourcePoolRelationListByResourcePoolPid(pool.getResourcePoolId());
                    if (relationResourcePools.size() > 0){
                        for (TptResourcePool resourcePool : relationResourcePools){
                            String resourcePoolPidFieldId = resourcePool.getResourcePoolPidFieldId();
                            if (StringUtils.isNotBlank(resourcePoolPidFieldId)){
                                long poolPidFieldIdCount = deleteTemplateFieldList.stream().filter(a -> resourcePoolPidFieldId.equals(String.valueOf(a.getFieldId()))).count();
                                if (poolPidFieldIdCount >0){
                                    return AjaxResult.error("当前资源库的关联资源库:"+resourcePool.getTableName()+"的关联容器字段不允许删除!");
                                }
                            }
                            String resourcePoolFieldId = resourcePool.getResourcePoolFieldId();
                            if (StringUtils.isNotBlank(resourcePoolFieldId)){
                                // The related key field ids are stored as one comma-separated
                                // string; for example "5,7" blocks removing field 5 or field 7.
                                String[] resourcePoolFieldIdArray = resourcePoolFieldId.split(",");
                                for (int i = 0;i < resourcePoolFieldIdArray.length;i++){
                                    String resourcePoolFieldId_ = resourcePoolFieldIdArray[i];
                                    long relationPoolKeyCount = deleteTemplateFieldList.stream().filter(a -> resourcePoolFieldId_.equals(String.valueOf(a.getFieldId()))).count();
                                    if (relationPoolKeyCount > 0){
                                        return AjaxResult.error("当前资源库的关联资源库:"+resourcePool.getTableName()+"的关联主键字段不允许删除!");
                                    }
                                }
                            }
                        }
                    }
                    // The outer SUM over a single subquery gives that table's row count.
                    String sql = "SELECT SUM(COUNT) FROM ( SELECT COUNT(1) AS COUNT FROM "
                            + pool.getTableName() + " ) AS count";
                    Integer count = sqlExecuteMapper.getDataCountBySql(sql);
                    if (count > 0){
                        // An empty table may lose its key field, but a table with any rows may
                        // not.
                        long isKeyCount = deleteTemplateFieldList.stream().filter(a -> "1".equals(a.getIsKey())).count();
                        if (isKeyCount > 0){
                            return AjaxResult.error("资源库:"+pool.getTableName()+"存在数据,不允许变更主键信息!");
                        }
                    }
                }
                //删除资源库表中对应的字段
                for (TptResourcePool pool : pools){
                    this.deleteTptResourcePoolField(pool, deleteTemplateFieldList);
                }
            }
            // The template-field rows are removed by their own row id, not by fieldId.
            List<Long> idList = deleteTemplateFieldList.stream().map(TptTemplateField::getId).collect(Collectors.toList());
            //删除多余的模板字段
            tptTemplateFieldMapper.deleteTptTemplateFieldByIds(idList.toArray(new Long[idList.size()]));
        }
        if (updateTemplateFieldList.size() > 0){
            for (TptTemplateField field : updateTemplateFieldList){
                // The kept row keeps its id but is rebuilt from the current catalogue entry, so
                // any change to the field's definition is copied into the template.
                TptTemplateField templateField = this.packageTemplateField(field.getId(), field.getFieldId(), templateId);
                tptTemplateFieldMapper.updateTptTemplateField(templateField);
                // Only plain fields are columns of the pool tables (see the pool's createSQL).
                if (pools.size() > 0 && "1".equals(templateField.getDataType())){
                    this.updateTptResourcePoolField(pools, templateField);
                }
            }
        }
        for (Long fieldId : fieldIds){
            // New rows take their id from the TPT_TEMPLATE_FIELD_ID sequence.
            TptTemplateField templateField = this.packageTemplateField(Long.valueOf(SequenceUtil.get_id("TPT_TEMPLATE_FIELD_ID")), fieldId, templateId);
            tptTemplateFieldMapper.insertTptTemplateField(templateField);
            if (pools.size() > 0){
                //如果修改资源库的时候添加了数据,则需要更新资源库的表和模板一致
                this.addTptResourcePoolField(pools, templateField);
            }
        }

        return AjaxResult.success("操作成功!");
    }

    /**
     * Builds a detached template-field value from the catalogue entry for fieldId. The entry must
     * exist, because its getters are called with no null check. fieldType and fieldWidth pass
     * through intValue before widening to Long, and a null stays null. fieldShowLabel starts as a
     * copy of the catalogue label.
     */
    private TptTemplateField packageTemplateField(Long id, Long fieldId, Long templateId){
        TptField field = tptFieldMapper.selectTptFieldByFieldId(fieldId);
        TptTemplateField templateField = new TptTemplateField();
        templateField.setId(id);
        templateField.setTemplateId(templateId);
        templateField.setFieldId(fieldId);
        templateField.setFieldName(field.getFieldName());
        templateField.setFieldLabel(field.getFieldLabel());
        templateField.setFieldType(field.getFieldType() == null ? null : Long.valueOf(field.getFieldType().intValue()));
        templateField.setFieldWidth(field.getFieldWidth() == null ? null : Long.valueOf(field.getFieldWidth().intValue()));
        templateField.setFieldDefault(field.getFieldDefault());
        templateField.setIsKey(field.getIsKey());
        templateField.setIsBase(field.getIsBase());
        templateField.setIsRequired(field.getIsRequired());
        templateField.setIsConvert(field.getIsConvert());
        templateField.setConvertType(field.getConvertType());
        templateField.setDisplayType(field.getDisplayType());
        templateField.setFieldFormat(field.getFieldFormat());
        templateField.setDataType(field.getDataType());
        templateField.setFieldPid(field.getFieldPid());
        templateField.setFieldShowLabel(field.getFieldLabel());
        return templateField;
    }

    /**
     * 查询资源库总量数据
     *
     * @param pools 资源库集合
     * @return 资源库总量数据
     */
    private Integer selectResourcePoolCount(List<TptResourcePool> pools){
        // Example with pools A and B: SELECT SUM(COUNT) FROM ( SELECT COUNT(1) AS COUNT FROM A
        // UNION SELECT COUNT(1) AS COUNT FROM B ) AS count. The UNION separator is put only
        // between subqueries.
        StringBuilder builder = new StringBuilder("SELECT SUM(COUNT) FROM ( ");
        for (int i = 0;i < pools.size();i++){
            TptResourcePool pool = pools.get(i);
            String sql = "SELECT COUNT(1) AS COUNT FROM "+pool.getTableName();
            builder.append(sql);
            if (i < (pools.size()-1)){
                builder.append(" UNION ");
            }
        }
        builder.append(" ) AS count");
        return sqlExecuteMapper.getDataCountBySql(builder.toString());
    }

    /**
     * 删除资源库字段
     *
     * @param tptResourcePool 资源池
     * @param deleteTemplateFields 模板字段信息
     */
    private void deleteTptResourcePoolField(TptResourcePool tptResourcePool,List<TptTemplateField> deleteTemplateFields){
        for (TptTemplateField templateField : deleteTemplateFields){
            // One statement per field. The column name is the template field's fieldName, so it
            // must match the column created for that field.
            String delColumnSql = sqlBuilderService.getDelColumnSql(tptResourcePool.getTableName(), templateField.getFieldName());
            sqlExecuteService.updateBySql(delColumnSql);
        }
    }

    /**
     * 新增资源库字段
     *
     * @param pools 资源池集合
     * @param templateField 模板字段
     */
    private void addTptResourcePoolField(List<TptResourcePool> pools,TptTemplateField templateField){
        for (TptResourcePool pool : pools){
            // The statement is built from the whole template field, not only its name, so type and
            // width come from the catalogue values copied in packageTemplateField.
            String addColumnSql = sqlBuilderService.getAddColumnSal(pool.getTableName(), templateField);
            sqlExecuteService.updateBySql(addColumnSql);
        }
    }

    /**
     * 更新资源库字段
     *
     * @param pools 资源池集合
     * @param templateField 模板字段
     */
    private void updateTptResourcePoolField(List<TptResourcePool> pools,TptTemplateField templateField){
        for (TptResourcePool pool : pools){
            // The same per-pool loop as the add path, but the statement comes from
            // getUpdateColumnSal, so existing columns are altered in place.
            String delColumnSql = sqlBuilderService.getUpdateColumnSal(pool.getTableName(), templateField);
            sqlExecuteService.updateBySql(delColumnSql);
        }
    }

    /**
     * 批量修改字段顺序
     */
    @Override
    public int setOrderSeq(List<Long> ids) {
        // A field's order follows its position in the list, starting at 1. For example, [7, 3, 9]
        // gives 7→1, 3→2, 9→3. The method returns 1 whatever the list size.
        for(int i=0 ; i< ids.size() ; i++){
            TptTemplateField tptTemplateField = new TptTemplateField();
            tptTemplateField.setId(ids.get(i));
            tptTemplateField.setOrderSeq(new BigDecimal(i+1));
            tptTemplateFieldMapper.updateTptTemplateField(tptTemplateField);
        }
        return 1;
    }

    /**
     * 保存排序设置
     */
    @Override
    public AjaxResult saveDisplayConfig(Map map,Long templateId) {

        // Both keys must be present, though either may be an empty string. The values are cast to
        // String, so any other type fails the cast.
        if(null != map.get("listIds") && null != map.get("formIds")){
            String listIdStrings = (String)map.get("listIds");
            String formIdStrings = (String)map.get("formIds");
            //清除该模板原有的排序信息
            tptTemplateFieldMapper.clearDisplayByTemplateId(templateId);
            // 设置列表排序
            if(!"".equals(listIdStrings)){
                // Example: "4,8" sets field 4 to list position 1 and field 8 to position 2, and
                // marks both as list-displayed.
                Long[] listIds = Convert.toLongArray(listIdStrings);
                int orderBy = 0;
                for (Long id:listIds) {
                    orderBy++;
                    TptTemplateField field = new TptTemplateField();
                    field.setId(id);
                    field.setTemplateId(templateId);
                    field.setListOrderSeq(new BigDecimal(orderBy));
                    field.setListDisplay("1");
                    tptTemplateFieldMapper.updateTptTemplateField(field);
                }
            }
            // 设置表单排序
            if(!"".equals(formIdStrings)){
                // The form ordering is numbered on its own from 1, independent of the list
                // ordering above.
                Long[] formIds = Convert.toLongArray(formIdStrings);
                int orderBy = 0;
                for (Long id:formIds) {
                    orderBy++;
                    TptTemplateField field = new TptTemplateField();
                    field.setId(id);
                    field.setTemplateId(templateId);
                    field.setFormOrderSeq(new BigDecimal(orderBy));
                    field.setFormDisplay("1");
                    tptTemplateFieldMapper.updateTptTemplateField(field);
                }
            }
            return AjaxResult.success("设置保存成功");

        }

        return AjaxResult.error("参数错误");
    }

    /**
     * 根据模板查询字段
     * @param templateId 模板ID
     * @return 模板字段集合
     */
    @Override
    public List<Map<String, Object>> selectTptTemplateFieldListByTemplateId(Long templateId) {
        // Unlike the other queries, this one returns raw column maps instead of TptTemplateField
        // objects.
        return tptTemplateFieldMapper.selectTptTemplateFieldListByTemplateId(templateId);
    }

    /**
     * 添加模板字段
     * @param templateField  模板字段信息
     */
    @Override
    public void insertTptTemplateField(TptTemplateField templateField){
        // The row is inserted as given, so the caller must set its id; the sequence is used only
        // inside saveTemplateField.
        tptTemplateFieldMapper.insertTptTemplateField(templateField);
    }

    @Override
    public List<Map<String, Object>> selectColumnData(Map<String, Object> param) {
        return tptTemplateFieldMapper.selectColumnData(param);
    }
    @Override
    public List<Map<String, Object>> selectColumnData2(Map<String, Object> param) {
        return tptTemplateFieldMapper.selectColumnData2(param);
    }

    @Override
    public List<String> selectAllTable(Map<String, Object> param) {
        return tptTemplateFieldMapper.selectAllTable(param);
    }
    @Override
    public List<String> selectAllTable2(Map<String, Object> param) {
        return tptTemplateFieldMapper.selectAllTable2(param);
    }
}
