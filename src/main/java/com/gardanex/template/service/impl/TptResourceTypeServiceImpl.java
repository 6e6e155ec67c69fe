/*
 * Serves resource types, with create, update and delete calls passing straight to
 * TptResourceTypeMapper while two readers reshape the flat type list. selectTptResourceTypeList2
 * nests the list in place, moving each child under its parent's children and out of the top-level
 * list. It uses getChildList2 to test for children without changing the list, and getChildList to
 * collect and remove them. selectTypeTree instead keeps the list flat and maps each type to a
 * ZtreeExtDTO that carries its parent id.
 */
package com.gardanex.template.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.template.domain.TptResourceType;
import com.gardanex.template.dto.ZtreeExtDTO;
import com.gardanex.template.mapper.TptResourceTypeMapper;
import com.gardanex.template.service.ITptResourceTypeService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 资源类型Service业务层处理
 */
@Service
public class TptResourceTypeServiceImpl implements ITptResourceTypeService {

    @Autowired
    private TptResourceTypeMapper tptResourceTypeMapper;

    /**
     * 根据类别主键查询类别信息
     *
     * @param typeId 类别主键
     * @return 类别信息
     */
    @Override
    public TptResourceType selectTptResourceTypeByTypeId(Long typeId) {
        return tptResourceTypeMapper.selectTptResourceTypeByTypeId(typeId);
    }

    /**
     * 根据查询类别列表
     *
     * @param tptResourceType 类别信息
     * @return 类别集合
     */
    @Override
    public List<TptResourceType> selectTptResourceTypeList(TptResourceType tptResourceType) {
        return tptResourceTypeMapper.selectTptResourceTypeList(tptResourceType);
    }

    @Override
    public List<TptResourceType> selectTptResourceTypeList2(TptResourceType tptResourceType) {
        List<TptResourceType> resourceTypeList = tptResourceTypeMapper.selectTptResourceTypeList(tptResourceType);
        // The list shrinks as children move under their parents, so the index is clamped to the
        // current size before each step. Trace with A(id 1, parent 0), B(id 2, parent 1) and C(id
        // 3, parent 2): at i=2, C has no child. At i=1, B takes C and the size drops to 2. Then i
        // becomes min(1,2)-1=0 and A takes B, leaving size 1. Finally i becomes -1 and the result
        // is [A].
        for (int i = resourceTypeList.size() - 1; i >= 0; i = Math.min(i, resourceTypeList.size()) - 1) {
            TptResourceType obj = resourceTypeList.get(i);
            if (this.hasChild(resourceTypeList, obj)) {
                this.recursionFn(resourceTypeList, obj);
            }
        }
        return resourceTypeList;
    }

    /**
     * Works depth first: it attaches t's children to t, removing them from the shared list, then
     * recurses into each child that still has children in that list.
     */
    private void recursionFn(List<TptResourceType> list, TptResourceType t) {
        // 得到子节点列表
        List<TptResourceType> childList = this.getChildList(list, t);
        t.setChildren(childList);
        for (TptResourceType tChild : childList) {
            if (hasChild(list, tChild)) {
                recursionFn(list, tChild);
            }
        }
    }

    private List<TptResourceType> getChildList(List<TptResourceType> list, TptResourceType t) {
        List<TptResourceType> tlist = new ArrayList<TptResourceType>();
        Iterator<TptResourceType> it = list.iterator();
        while (it.hasNext()) {
            TptResourceType n = it.next();
            if (n.getParentId().longValue() == t.getTypeId().longValue()) {
                tlist.add(n);
                // Removing through the iterator takes the child out of the shared list without a
                // ConcurrentModificationException, and keeps moved children from also staying at
                // the top level.
                it.remove();
            }
        }
        return tlist;
    }

    /**
     * Uses the same parent match as getChildList but leaves the list unchanged, so hasChild can
     * test for children without moving any nodes.
     */
    private List<TptResourceType> getChildList2(List<TptResourceType> list, TptResourceType t) {
        List<TptResourceType> tlist = new ArrayList<TptResourceType>();
        Iterator<TptResourceType> it = list.iterator();
        while (it.hasNext()) {
            TptResourceType n = it.next();
            if (n.getParentId().longValue() == t.getTypeId().longValue()) {
                tlist.add(n);
            }
        }
        return tlist;
    }

    private boolean hasChild(List<TptResourceType> list, TptResourceType t) {
        return getChildList2(list, t).size() > 0 ? true : false;
    }

    @Override
    public List<TptResourceType> selectTptResourceTypeListEasyUI(TptResourceType tptResourceType) {
        return tptResourceTypeMapper.selectTptResourceTypeListEasyUI(tptResourceType);
    }

    /**
     * 新增类别
     *
     * @param tptResourceType 类别信息
     * @return 结果
     */
    @Override
    public int insertTptResourceType(TptResourceType tptResourceType) {
        return tptResourceTypeMapper.insertTptResourceType(tptResourceType);
    }

    /**
     * 修改类别
     *
     * @param tptResourceType 类别信息
     * @return 结果
     */
    @Override
    public int updateTptResourceType(TptResourceType tptResourceType) {
        return tptResourceTypeMapper.updateTptResourceType(tptResourceType);
    }

    /**
     * 删除类别对象
     *
     * @param typeIds 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteTptResourceTypeByTypeIds(String typeIds) {
        // The id string is split by Convert.toStrArray, and all ids go to the mapper in one call.
        // The mapper's count is returned, not a fixed 1 as in the relation service.
        return tptResourceTypeMapper.deleteTptResourceTypeByTypeIds(Convert.toStrArray(typeIds));
    }

    /**
     * 删除类别信息
     *
     * @param typeId 类别主键
     * @return 结果
     */
    @Override
    public int deleteTptResourceTypeByTypeId(Long typeId) {
        return tptResourceTypeMapper.deleteTptResourceTypeByTypeId(typeId);
    }

    /**
     * 查询类别树列表
     * @param tptResourceType 类别信息
     */
    @Override
    public List<ZtreeExtDTO> selectTypeTree(TptResourceType tptResourceType) {
        List<TptResourceType> tptResourceTypeList = tptResourceTypeMapper.selectTptResourceTypeList(tptResourceType);
        return initZtree(tptResourceTypeList);
    }
    /**
     * Each type becomes one node, with typeName used for both name and title. Nodes are not
     * nested; the hierarchy is kept only through pId.
     */
    public List<ZtreeExtDTO> initZtree(List<TptResourceType> tptResourceTypeList) {
        List<ZtreeExtDTO> ztrees = new ArrayList<ZtreeExtDTO>();
        for (TptResourceType tptResourceType : tptResourceTypeList) {
            ZtreeExtDTO ztree = new ZtreeExtDTO();
            ztree.setId(tptResourceType.getTypeId());
            ztree.setpId(tptResourceType.getParentId());
            ztree.setName(tptResourceType.getTypeName());
            ztree.setTitle(tptResourceType.getTypeName());
            ztree.setTypeCode(tptResourceType.getTypeCode());
            ztrees.add(ztree);
        }
        return ztrees;
    }

}
