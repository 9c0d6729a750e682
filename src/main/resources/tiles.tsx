<?xml version="1.0" encoding="UTF-8"?>
<tileset version="1.10" name="tiles" tilewidth="32" tileheight="64" tilecount="11" columns="0">
 <grid orientation="orthogonal" width="1" height="1"/>
 <tile id="0">
  <properties>
   <property name="Platform" type="bool" value="true"/>
  </properties>
  <image width="32" height="32" source="platform.png"/>
  <objectgroup draworder="index">
   <object id="1" x="0" y="0" width="32" height="32"/>
  </objectgroup>
 </tile>
 <tile id="1">
  <properties>
   <property name="Ladder" type="bool" value="true"/>
   <property name="Top" type="bool" value="true"/>
  </properties>
  <image width="32" height="64" source="ladder_top.png"/>
  <objectgroup draworder="index">
   <object id="1" x="0" y="0" width="32" height="64"/>
  </objectgroup>
 </tile>
 <tile id="2">
  <properties>
   <property name="Ladder" type="bool" value="true"/>
  </properties>
  <image width="32" height="32" source="ladder.png"/>
  <objectgroup draworder="index">
   <object id="1" x="0" y="0" width="32" height="32"/>
  </objectgroup>
 </tile>
 <tile id="3">
  <properties>
   <property name="Ladder" type="bool" value="true"/>
   <property name="Bottom" type="bool" value="true"/>
  </properties>
  <image width="32" height="48" source="ladder_bottom.png"/>
  <objectgroup draworder="index">
   <object id="1" x="0" y="0" width="32" height="48"/>
  </objectgroup>
 </tile>
 <tile id="4">
  <image width="32" height="32" source="coin_a.png"/>
 </tile>
 <tile id="5">
  <image width="32" height="32" source="coin_b.png"/>
 </tile>
 <tile id="6">
  <properties>
   <property name="Coin" type="bool" value="true"/>
   <property name="Points" type="int" value="10"/>
  </properties>
  <image width="32" height="32" source="coin_a.png"/>
  <objectgroup draworder="index">
   <object id="1" x="4" y="4" width="24" height="24"/>
  </objectgroup>
  <animation>
   <frame tileid="4" duration="130"/>
   <frame tileid="5" duration="130"/>
  </animation>
 </tile>
 <tile id="7">
  <properties>
   <property name="Star" type="bool" value="true"/>
  </properties>
  <image width="32" height="32" source="star.png"/>
  <objectgroup draworder="index">
   <object id="1" x="4" y="4" width="24" height="24"/>
  </objectgroup>
 </tile>
 <tile id="8">
  <properties>
   <property name="Door" type="bool" value="true"/>
  </properties>
  <image width="32" height="64" source="door.png"/>
  <objectgroup draworder="index">
   <object id="1" x="0" y="0" width="32" height="64"/>
  </objectgroup>
 </tile>
 <tile id="9">
  <properties>
   <property name="FirstAid" type="bool" value="true"/>
   <property name="Health" type="int" value="25"/>
  </properties>
  <image width="32" height="32" source="firstaid.png"/>
  <objectgroup draworder="index">
   <object id="1" x="4" y="4" width="24" height="24"/>
  </objectgroup>
 </tile>
 <tile id="10">
  <properties>
   <property name="Health" type="int" value="-1"/>
  </properties>
  <image width="32" height="32" source="spikes.png"/>
  <objectgroup draworder="index">
   <object id="1" x="0" y="16" width="32" height="16"/>
  </objectgroup>
 </tile>
</tileset>
