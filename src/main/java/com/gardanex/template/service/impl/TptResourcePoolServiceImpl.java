/*
 * Manages resource pools, each backed by its own physical table generated from a template's
 * fields. insertTptResourcePool first derives a sequence-suffixed table name. It then keeps only
 * the template fields with data type "1", builds column definitions through createSQL and
 * handleFieldType, has the mapper create the table, and stores the pool record under the generated
 * name. Listing turns each pool's comma-separated template field ids into readable label[name]
 * text through TptTemplateFieldMapper. The remaining methods delegate to TptResourcePoolMapper,
 * and updates are stamped with the time and login name.
 */
package com.gardanex.template.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.ShiroUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.system.utils.SequenceUtil;
import com.gardanex.template.domain.TptResourcePool;
import com.gardanex.template.domain.TptTemplateField;
import com.gardanex.template.mapper.TptResourcePoolMapper;
import com.gardanex.template.mapper.TptTemplateFieldMapper;
import com.gardanex.template.service.ITptResourcePoolService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 资源Service业务层处理
 */
@Service
public class TptResourcePoolServiceImpl implements ITptResourcePoolService {
    private static final Logger log = LoggerFactory.getLogger(TptResourcePoolServiceImpl.class);

    @Autowired
    private TptResourcePoolMapper tptResourcePoolMapper;

    @Autowired
    private TptTemplateFieldMapper templateFieldMapper;

    /**
     * 查询资源
     *
     * @param resourcePoolId 资源ID
     * @return 资源
     */
    @Override
    public TptResourcePool selectTptResourcePoolByResourcePoolId(Long resourcePoolId) {
        return tptResourcePoolMapper.selectTptResourcePoolByResourcePoolId(resourcePoolId);
    }

    /**
     * 查询资源
     *
     * @param tableName 资源表名
     * @return 资源
     */
    @Override
    public TptResourcePool selectTptResourcePoolByTableName(String tableName) {
        return tptResourcePoolMapper.selectTptResourcePoolByTableName(tableName);
    }

    /**
     * 查询资源列表
     *
     * @param tptResourcePool 资源
     * @return 资源
     */
    @Override
    public List<TptResourcePool> selectTptResourcePoolList(TptResourcePool tptResourcePool) {
        List<TptResourcePool> tptResourcePools = tptResourcePoolMapper.selectTptResourcePoolList(tptResourcePool);
        for (TptResourcePool pool : tptResourcePools) {
            // The id string is comma-separated, and blank or "0" entries are skipped. For example,
            // "4,0,9" gives "Label4[name4],Label9[name9]". Each kept id costs one mapper query,
            // and pools whose whole value is blank or "0" keep their label unset.
            String resourcePoolFieldId = pool.getResourcePoolFieldId();
            if (StringUtils.isNotBlank(resourcePoolFieldId) && !"0".equals(resourcePoolFieldId)) {
                List<String> fieldLabels = new ArrayList<>();
                String resourcePoolFields[] = resourcePoolFieldId.split(",");
                for (String poolFieldId : resourcePoolFields) {
                    if (StringUtils.isNotBlank(poolFieldId) && !"0".equals(poolFieldId)) {
                        TptTemplateField templateField = templateFieldMapper.selectTptTemplateFieldById(Long.valueOf(poolFieldId));
                        fieldLabels.add(templateField.getFieldLabel() + "[" + templateField.getFieldName() + "]");
                    }
                }
                pool.setResourcePoolFieldLabel(StringUtils.join(fieldLabels, ","));
            }

        }
        return tptResourcePools;
    }

    /**
     * 新增资源
     *
     * @param tptResourcePool 资源
     * @return 结果
     */
    @Override
    public int insertTptResourcePool(TptResourcePool tptResourcePool) {
        // The requested name gets an underscore and a value from a sequence keyed by that name, so
        // "res" with sequence value 3 becomes res_3.
        String tableName = tptResourcePool.getTableName() + "_" + SequenceUtil.get_id(tptResourcePool.getTableName());
        List<TptTemplateField> templateFields = templateFieldMapper.selectFieldsByTemplateId(tptResourcePool.getTemplateId());
        try {
            /**1.过滤复杂类型的元素**/
            List<TptTemplateField> plainTypeList = templateFields.stream().filter(templateField -> "1".equals(templateField.getDataType())).collect(Collectors.toList());
            /**2.创建sql**/
            Map<String, Object> sqlMap = createSQL(tableName, plainTypeList);
            log.info("sql: {}", sqlMap);
            // If no field has data type "1", createSQL returns an empty map and no table is
            // created, but the pool record is still inserted.
            if (!sqlMap.isEmpty()) {
                /**3.生成表**/
                tptResourcePoolMapper.createTable(sqlMap);
            }

            // The generated name replaces the requested one only after table creation, so the
            // stored record names the table that was just built.
            tptResourcePool.setTableName(tableName);
            /**4.插入资源**/
            return tptResourcePoolMapper.insertTptResourcePool(tptResourcePool);
        } catch (Exception e) {
            // A failure in either table creation or the insert surfaces as one RuntimeException
            // that wraps the cause.
            log.error("表创建失败: {}", e);
            throw new RuntimeException("新增资源库失败", e);
        }
    }

    /**
     * 创建sql
     *
     * @param tableName 表名
     * @param fields    表字段
     */
    public Map<String, Object> createSQL(String tableName, List<TptTemplateField> fields) {
        // Each entry is name, type, nullability, optional default and comment. For example, a
        // required non-key field title of width 100 labelled Title gives `title` varchar(100) NOT
        // NULL  COMMENT 'Title'. Key fields are always NOT NULL with no default, and their names
        // go into primaryKey as given, without backticks. An empty field list leaves the map
        // empty.
        Map<String, Object> map = new HashMap<>();
        if (fields.size() > 0) {
            List<String> priKeyList = new ArrayList<>();
            List<String> fieldList = new ArrayList<>();
            for (int i = 0; i < fields.size(); i++) {
                TptTemplateField field = fields.get(i);
                StringBuffer sb = new StringBuffer();
                sb.append("`" + String.valueOf(field.getFieldName()).replace("`", "``") + "`");
                sb.append(handleFieldType(field.getFieldType(), field.getFieldWidth()));
                if ("1".equals(field.getIsKey())) {
                    priKeyList.add(field.getFieldName());
                    sb.append("NOT NULL ");
                } else {
                    // For non-key fields, only the exact string "1" makes the column NOT NULL, and
                    // a default clause is written only for a non-empty value.
                    sb.append("1".equals(field.getIsRequired()) ? "NOT NULL " : "NULL ");
                    sb.append(StringUtils.isNotEmpty(field.getFieldDefault()) ? "DEFAULT " + quoteLiteral(field.getFieldDefault()) : "");
                }
                sb.append(" COMMENT " + quoteLiteral(field.getFieldLabel()));

                fieldList.add(sb.toString());
            }
            map.put("fieldList", fieldList);
            map.put("primaryKey", priKeyList);
            map.put("tableName", tableName);
        }

        return map;

    }


    private static String quoteLiteral(String value) {
        return "'" + String.valueOf(value).replace("\\", "\\\\").replace("'", "''") + "'";
    }

    /**
     * Comparing the Long type code with an int unboxes it, so a null fieldType throws
     * NullPointerException. Each result starts and ends with a space so it sits between the column
     * name and the nullability text.
     */
    private String handleFieldType(Long fieldType, Long fieldWidth) {
        String fieldTypeStr = null;
        if (fieldType == 1) {
            //单行文本
            fieldWidth = fieldWidth == null ? 255 : fieldWidth;
            fieldTypeStr = " varchar(" + fieldWidth + ") ";
        } else if (fieldType == 2) {
            //整型数字
            fieldWidth = fieldWidth == null ? 11 : fieldWidth;
            fieldTypeStr = " bigint(" + fieldWidth + ") ";
        } else if (fieldType == 3) {
            //日期的格式固定为datetime，不能设置长度
            fieldTypeStr = " datetime ";
        } else {
            fieldTypeStr = " text ";
        }

        return fieldTypeStr;
    }

    /**
     * 修改资源
     *
     * @param tptResourcePool 资源
     * @return 结果
     */
    @Override
    public int updateTptResourcePool(TptResourcePool tptResourcePool) {
        // The update time and the logged-in user's login name are set on the argument before the
        // mapper update.
        tptResourcePool.setUpdateTime(DateUtils.getNowDate());
        tptResourcePool.setUpdateBy(ShiroUtils.getLoginName());
        return tptResourcePoolMapper.updateTptResourcePool(tptResourcePool);
    }

    /**
     * 删除资源对象
     *
     * @param resourcePoolIds 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteTptResourcePoolByResourcePoolIds(String resourcePoolIds) {
        return tptResourcePoolMapper.deleteTptResourcePoolByResourcePoolIds(Convert.toStrArray(resourcePoolIds));
    }

    /**
     * 通过模板id获取模板关联的资源个数
     *
     * @param templateId 模板ID
     * @return 结果
     */
    @Override
    public int getCountTptResourcePoolByTemplateId(Long templateId) {
        return tptResourcePoolMapper.getCountTptResourcePoolByTemplateId(templateId);
    }

    /**
     * 统计指定资源类型下的资源数量
     *
     * @param typeId 资源类型ID
     */
    @Override
    public Integer selectTptResourcePoolCountByResourceTypeId(Long typeId) {
        return tptResourcePoolMapper.selectTptResourcePoolCountByResourceTypeId(typeId);
    }

    /**
     * 查询指定资源类型的资源关联列表
     *
     * @param resourceTypeId 资源类型ID
     */
    @Override
    public List<Map<String, Object>> selectTptResourcePoolRelationList(Long resourceTypeId) {
        return tptResourcePoolMapper.selectTptResourcePoolRelationList(resourceTypeId);
    }

    /**
     * 查询资源关联信息
     *
     * @param tptResourcePool 资源
     * @return 关联的资源
     */
    @Override
    public TptResourcePool selectTptResourcePoolRelation(TptResourcePool tptResourcePool) {
        return tptResourcePoolMapper.selectTptResourcePoolRelation(tptResourcePool);
    }
}
