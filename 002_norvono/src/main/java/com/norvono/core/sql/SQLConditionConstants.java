package com.norvono.core.sql;

/**
 * The binary and unary SQL conditions, for classes that name them unqualified.
 */
public interface SQLConditionConstants extends SQLBinaryCondition.Constants, SQLUnaryCondition.Constants {
}
