/*
 * Holds one relationship kind's id and name; Lombok generates the accessors.
 */
package com.gardanex.api.front.knowledge.personal.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * 人物关系种类（标识号与关系名称）
 */
@Getter
@Setter
public class RelationTypeDTO
{
    private String id;

    private String name;
}
