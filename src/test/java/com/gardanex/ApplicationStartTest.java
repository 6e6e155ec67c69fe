/*
 * Checks that the shared test context starts and works end to end. A request for an unknown path
 * over real HTTP answers 404, and the configured data source runs SELECT 1 and returns 1.
 */
package com.gardanex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.sql.DataSource;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.jdbc.core.JdbcTemplate;

class ApplicationStartTest extends WebTestSupport
{
    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private DataSource dataSource;

    @Test
    void startsAndAnswersOverHttpAgainstTheDatabase()
    {
        assertEquals(HttpStatus.NOT_FOUND, rest.getForEntity("/api/no-such-page", String.class).getStatusCode());
        assertEquals(1, new JdbcTemplate(dataSource).queryForObject("SELECT 1", Integer.class));
    }
}
