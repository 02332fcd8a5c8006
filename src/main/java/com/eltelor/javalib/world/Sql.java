/*
 * Builds a SQL string and its bound values step by step, where IF(flag) switches off later append
 * and bind calls until END_IF or another IF; main builds a query from three guarded conditions.
 */
package com.eltelor.javalib.world;

import java.util.ArrayList;
import java.util.List;

public class Sql {

    private List<Object> bindingValues;

    private String statement;

    private List<Object> bindingValues() {
        return new ArrayList<>(bindingValues);
    }

    private String statement() {
        return statement;
    }

    public static class Builder {

        private List<Object> bindingValues = new ArrayList<>();

        private StringBuilder stringBuilder = new StringBuilder();

        private boolean writable = true;

        /**
         * IF does not nest: each call replaces the flag, so IF(false) then IF(true) turns writing
         * back on.
         */
        public Builder IF(boolean flag) {
            this.writable = flag;
            return this;
        }

        public Builder END_IF() {
            this.writable = true;
            return this;
        }

        public Builder append(String statement) {
            if (writable) {
                // Fragments are joined by one space, with none before the first.
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(" ");
                }
                stringBuilder.append(statement);
            }
            return this;
        }

        public Builder bind(Object object) {
            if (writable) {
                bindingValues.add(object);
            }
            return this;
        }

        public Sql build() {
            Sql entity = new Sql();
            entity.statement = stringBuilder.toString();
            entity.bindingValues = this.bindingValues;
            return entity;
        }
    }

    public static void main(String[] args) {
        // With every IF true this prints select * from sys_user where 1=1 and name=? and age=? and
        // gender=? and [doe, 28, man]; IF(false) at the age line would drop both that clause and
        // 28.
        Sql sql = new Builder()
                .append("select * from sys_user where 1=1")
                .IF(true)
                .append("and name=?")
                .bind("doe")
                .IF(true)
                .append("and age=?")
                .bind(28)
                .IF(true)
                .append("and gender=?")
                .bind("man")
                .END_IF()
                .build();
        System.out.println(sql.statement());
        System.out.println(sql.bindingValues());
    }

}
