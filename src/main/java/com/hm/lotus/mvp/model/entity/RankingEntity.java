package com.hm.lotus.mvp.model.entity;

import java.util.List;

/**
 * user/reward/ranking: the rotating reward notices and the invitation ranking.
 */
public class RankingEntity {
    /**
     * rotation : [{"str":"u***@example.com earned 20"}]
     * list : [{"email":"u***@example.com","num":12,"lwt":240.5}]
     */

    private List<RotationDTO> rotation;
    private List<ListDTO> list;

    public List<RotationDTO> getRotation() {
        return rotation;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class RotationDTO {

        private String str;

        public String getStr() {
            return str;
        }
    }

    /**
     * One ranked user: num is the number of invited friends, lwt the reward earned.
     */
    public static class ListDTO {

        private String email;
        private Integer num;
        private Double lwt;

        public String getEmail() {
            return email;
        }

        public Integer getNum() {
            return num;
        }

        public Double getLwt() {
            return lwt;
        }
    }
}
