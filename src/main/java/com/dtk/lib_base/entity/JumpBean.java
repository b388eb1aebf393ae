package com.dtk.lib_base.entity;

import java.io.Serializable;

/** Where an item leads: jump_type 1 goods detail, 2 web link, 3 keyword goods list, 4 brand page. */
public class JumpBean implements Serializable {
    private int jump_type;
    private String jump_value;

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }
}
