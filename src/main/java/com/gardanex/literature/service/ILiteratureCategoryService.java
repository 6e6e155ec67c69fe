/*
 * Declares the service contract for LiteratureCategory records. It has a lookup by rid, a list
 * query by example, insert, update and two delete forms. Its tree queries return either
 * LiteratureCategory lists or ZtreeCategory nodes.
 */
package com.gardanex.literature.service;

import com.gardanex.common.core.domain.ZtreeCategory;
import com.gardanex.literature.domain.LiteratureCategory;
import java.util.List;

public interface ILiteratureCategoryService
{
    public LiteratureCategory selectLiteratureCategoryById(String rid);

    public List<LiteratureCategory> selectLiteratureCategoryList(LiteratureCategory literatureCategory);

    public int insertLiteratureCategory(LiteratureCategory literatureCategory);

    public int updateLiteratureCategory(LiteratureCategory literatureCategory);

    public int deleteLiteratureCategoryByIds(String ids);

    public int deleteLiteratureCategoryById(String rid);

    /**
     * Takes an extra advancedRetrievalParams string beside the example category and may throw
     * Exception.
     */
    public List<LiteratureCategory> getLiteratureCategoryTreeList(LiteratureCategory literatureCategory,String advancedRetrievalParams) throws Exception;

    public List<LiteratureCategory> getLiteratureCategoryTreeListName(LiteratureCategory literatureCategory) throws Exception;

    public List<LiteratureCategory> selectTreeNode(LiteratureCategory literatureCategory);

    /**
     * Takes one excludeId string and returns ZtreeCategory nodes rather than LiteratureCategory
     * objects.
     */
    public List<ZtreeCategory> selectLiteratureCategoryTree(String excludeId);
}
