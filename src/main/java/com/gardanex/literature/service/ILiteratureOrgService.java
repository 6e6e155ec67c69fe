/*
 * Declares the LiteratureOrg service: lookup, list, insert, update and delete by a rids string. It
 * adds an identifier query within one source, a knowledge listing over a parameter map and a count
 * by example.
 */
package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteratureOrg;

import java.util.List;
import java.util.Map;

/**
 * LiteratureOrg Service
 */
public interface ILiteratureOrgService
{
    public LiteratureOrg selectLiteratureOrgById(String rid);

    public List<LiteratureOrg> selectLiteratureOrgList(LiteratureOrg literatureOrg);

    public int insertLiteratureOrg(LiteratureOrg literatureOrg);

    public int updateLiteratureOrg(LiteratureOrg literatureOrg);

    public int deleteLiteratureOrgByIds(String rids);

    public List<String> selectLiteratureOrgByIdentifier(String sourceId, String identifier);

    /**
     * Takes and returns untyped maps, so the key names are not checked by the compiler.
     */
    public List<Map<String, Object>> selectLiteratureOrgKnowledgeList(Map<String, Object> map);

    public int selectCountByLiteratureOrg(LiteratureOrg literatureOrg);
}
