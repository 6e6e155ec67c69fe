package com.gardanex.api.front2.knowledge.personal.dto;

import com.gardanex.api.front.knowledge.personal.dto.RelationTypeDTO;

/**
 * 人物关系种类（v2）
 */
public class RelationTypeDTO2 extends RelationTypeDTO
{
}
