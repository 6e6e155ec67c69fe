package com.gardanex.api.front2.knowledge.organization.dto;

import com.gardanex.api.front3.knowledge.organization.dto.OrgImportantPersonal3;

/**
 * 此类用于给制定单位排序人员（v2）
 */
public class OrgImportantPersonal extends OrgImportantPersonal3
{
}
