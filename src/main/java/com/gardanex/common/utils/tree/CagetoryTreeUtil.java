/*
 * Turns a flat list of category nodes, linked by rid and parentRid, into a tree. It can do this in
 * one pass through a map or by recursive search, and it also offers a comparator that orders nodes
 * by classification code. Both builders fill the children lists of the given node objects in place
 * and return the top-level nodes. A true flag makes each builder pass over categories whose count
 * is null or not above zero, in the different ways noted below.
 */
package com.gardanex.common.utils.tree;

import com.gardanex.common.constant.CagetoryTreeDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class CagetoryTreeUtil
{


    /**
     * 算法方式
     *
     * @param sourceList 组装的数据
     * @param flag       true 隐藏分类下单品数量为0分类
     * @return 树形结构列表
     */
    public static List<CagetoryTreeDTO> list2Tree(List<CagetoryTreeDTO> sourceList, Boolean flag)
    {
        // A null or empty list gives an immutable empty list, so callers must not add to the
        // result in that case.
        if (CollectionUtils.isEmpty(sourceList))
        {
            return Collections.emptyList();
        }
        //定义返回数据
        List<CagetoryTreeDTO> resultList = new ArrayList<>();
        // 组装成rid为key的Map
        Map<String, CagetoryTreeDTO> map = new HashMap<>();
        for (CagetoryTreeDTO data : sourceList)
        {
            // Every node enters the map before any linking, so a child listed before its parent
            // still finds it. With duplicate rids, the last node wins.
            map.put(data.getRid(), data);
        }
        for (CagetoryTreeDTO data : sourceList)
        {
            if (flag)
            {
                // 只保留单品数量大于0的分类
                if (data.getCount() != null && data.getCount() > 0)
                {
                    // A node whose parentRid is not a key in the map becomes a root. For example,
                    // A with no parent, B under A and C under an absent X give the result [A, C],
                    // with A's children [B]. Skipped nodes stay in the map, so their children
                    // still attach to them and never reach the result.
                    CagetoryTreeDTO obj = map.get(data.getParentRid());
                    if (Objects.nonNull(obj))
                    {
                        List<CagetoryTreeDTO> children = obj.getChildren();
                        // A missing or empty list is replaced with a new one, but a non-empty list
                        // already on the node is appended to. Running this twice on the same
                        // objects therefore adds each child again.
                        if (Objects.isNull(children) || children.isEmpty())
                        {
                            children = new ArrayList<>();
                        }
                        children.add(data);
                        obj.setChildren(children);
                    }
                    else
                    {
                        resultList.add(data);
                    }
                }
            }
            else
            {
                CagetoryTreeDTO obj = map.get(data.getParentRid());
                if (Objects.nonNull(obj))
                {
                    List<CagetoryTreeDTO> children = obj.getChildren();
                    if (Objects.isNull(children) || children.isEmpty())
                    {
                        children = new ArrayList<>();
                    }
                    children.add(data);
                    obj.setChildren(children);
                }
                else
                {
                    resultList.add(data);
                }
            }

        }

        return resultList;
    }

    //递归方式
    public static List<CagetoryTreeDTO> buildByRecursive(List<CagetoryTreeDTO> treeNodes, Boolean flag)
    {
        // Only nodes with a null parentRid count as roots here, unlike list2Tree, so a node whose
        // parent is absent from the list is dropped. Roots are kept whatever their count.
        List<CagetoryTreeDTO> trees = new ArrayList<>();
        for (CagetoryTreeDTO treeNode : treeNodes)
        {
            if (treeNode.getParentRid() == null)
            {
                trees.add(findChildren(treeNode, treeNodes, flag));
            }
        }
        return trees;
    }

    /**
     * Scans the whole list for nodes whose parentRid equals this node's rid and recurses into each
     * one, so the work grows with the square of the list size. With flag set, the count test
     * applies to treeNode itself. A node with a null or zero count gains no children but is still
     * returned.
     */
    public static CagetoryTreeDTO findChildren(CagetoryTreeDTO treeNode, List<CagetoryTreeDTO> treeNodes, Boolean flag)
    {
        for (CagetoryTreeDTO it : treeNodes)
        {

            if (flag)
            {
                if (treeNode.getCount() != null && treeNode.getCount() > 0)
                {
                    if (treeNode.getRid().equals(it.getParentRid()))
                    {
                        // The list is only created on the first match, so a node with no matches
                        // keeps whatever children value it came with.
                        if (treeNode.getChildren() == null)
                        {
                            treeNode.setChildren(new ArrayList<>());
                        }
                        treeNode.getChildren().add(findChildren(it, treeNodes, flag));
                    }
                }
            }
            else
            {
                if (treeNode.getRid().equals(it.getParentRid()))
                {
                    if (treeNode.getChildren() == null)
                    {
                        treeNode.setChildren(new ArrayList<>());
                    }
                    treeNode.getChildren().add(findChildren(it, treeNodes, flag));
                }
            }

        }
        return treeNode;
    }



    //按照分类编码排序
    public static Comparator<CagetoryTreeDTO> classificationCodeComparator = new Comparator<CagetoryTreeDTO>()
    {
        @Override
        public int compare(CagetoryTreeDTO o1, CagetoryTreeDTO o2)
        {
            // Compares classificationCode by its own compareTo and reduces the result to 1, -1 or
            // 0. A null code on o1 throws a NullPointerException.
            if (o1.getClassificationCode().compareTo( o2.getClassificationCode()) > 0)
                return 1;
            if (o1.getClassificationCode().compareTo( o2.getClassificationCode()) < 0)
                return -1;
            return 0;
        }
    };


}
