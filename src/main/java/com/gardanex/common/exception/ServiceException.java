/*
 * Unchecked business error that carries only a message; ExcelUtil throws it when a sheet is
 * missing, a field cannot be read or a file cannot be written.
 */
package com.gardanex.common.exception;

/**
 * 业务异常
 */
public class ServiceException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public ServiceException(String message)
    {
        super(message);
    }
}
